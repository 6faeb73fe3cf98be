package com.obbevel.bumpy.android;

/**
 * 编译配置类
 */
public final class BuildConfig {
    public final static boolean DEBUG = false;
}
