package com.garrolio.app.view.application;

/**
 * An app of a category as the detail screen keeps it in its (unfilled) list; no caller reads
 * any field of it.
 */
public class ApplicationObj {
}
