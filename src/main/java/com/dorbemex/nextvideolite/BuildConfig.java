package com.dorbemex.nextvideolite;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
