package com.selrira.midapp.ast.api.enums;

/**
 * Enumeration for application states
 */
public enum AppState {
    /**
     * Before loading the cache
     */
    UNINITIALIZED,
    /**
     * When the cache is loaded correctly but no SDK is activated yet
     */
    ACTIVATION,
    /**
     * When an SDK is activated but the user is not logged in yet
     */
    LOGIN,
    /**
     * When the user has logged in but hasn't logged out yet.
     */
    LOGGED_IN
}
