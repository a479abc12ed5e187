package com.selrira.midapp.ast.sdk.sdkapi;

/**
 * Whether the SDK has been initialised (initWithMode) or not yet, or again not (exitWithMode).
 */
public enum SdkState {
    UNINITIALIZED,
    INITIALIZED;

    public boolean matches(SdkState other) {
        return this == other;
    }
}
