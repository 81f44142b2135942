package com.daldeto.benkeinfosysyundu;

public final class BuildConfig {
    public static final boolean DEBUG = false;
}
