package com.dorlavio.undeadslayerxswordman.bladeandsould;

/** Automatically generated file. DO NOT MODIFY */
public final class BuildConfig {
    public final static boolean DEBUG = true;
}
