package com.obbevel.bumpy.android;

/**
 * Build configuration.
 */
public final class BuildConfig {
    public final static boolean DEBUG = false;
}
