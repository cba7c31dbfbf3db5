package com.soltemex.mobileapps.funforkids;

public final class BuildConfig {
    public static final boolean DEBUG = true;
}
