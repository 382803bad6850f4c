package com.lanbefen.mathsmaster;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
