package com.selrira.midapp.ast.sdk.sdkapi;

import app.activation.Component;

/**
 * A failure inside the SDK, told by the component (module) where it happened and its error code;
 * the adapter hands both on as an alert.
 */
public class SdkException extends Exception {

    private static final long serialVersionUID = 1L;

    public final int componentId;
    public final int errorCode;

    public SdkException(Component module, int errorCode) {
        this.componentId = module.getComponentId();
        this.errorCode = errorCode;
    }

    public SdkException(Throwable cause, Component module, int errorCode) {
        super(cause);
        this.componentId = module.getComponentId();
        this.errorCode = errorCode;
    }
}
