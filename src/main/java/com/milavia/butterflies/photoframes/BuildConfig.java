package com.milavia.butterflies.photoframes;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
