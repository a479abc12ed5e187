package com.selrira.androidloader;

/**
 * STAND-IN for the AST SDK's native library loader (the SDK's native core "nb" cannot be had here).
 * It loads nothing: the stand-in of the native core is the Java class
 * {@code com.selrira.midapp.ast.sdk.sdkapi.SdkInterface}, so every load succeeds.
 */
public final class OpDispatcher {

    private OpDispatcher() {
    }

    public static OpDispatcher createHandler() {
        return new OpDispatcher();
    }

    /**
     * Returns 0 (loaded); the native loader returns a negative code on failure.
     */
    public int loadLibrary(String name) {
        return 0;
    }
}
