package com.selrira.midapp.ast.sdk.sdkapi;

import android.content.Context;

/**
 * Keeps the application context that the SDK was created with, for the parts of the SDK that
 * register receivers or read assets.
 */
public enum ContextHolder {
    INSTANCE;

    private Context context;

    /**
     * Keeps the application context, never an activity.
     */
    public synchronized void initialize(Context context) {
        this.context = context.getApplicationContext();
    }

    public synchronized Context getContext() {
        return context;
    }
}
