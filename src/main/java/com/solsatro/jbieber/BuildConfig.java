package com.solsatro.jbieber;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
