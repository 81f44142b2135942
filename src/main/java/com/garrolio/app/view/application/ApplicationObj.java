package com.garrolio.app.view.application;

/**
 * 应用分类项
 */
public class ApplicationObj {
}
