/*
 * Lists the end states of an anonymous activation, each pairing the integer code of one
 * AnonymousActivationError constant with a fixed English message for display or logs. The code is
 * read from the error once, when the enum constant is built, and kept in a field; getCode and
 * getMessage just hand back those stored values.
 */
package com.selrira.midapp.ast.api.macro.anonymousactivation;

import app.activation.AnonymousActivationError;

/**
 * The statuses an anonymous activation ends with. Each code is the matching
 * AnonymousActivationError code.
 */
public enum AnonymousActivationResultCode {
    OK(AnonymousActivationError.ANONYMOUS_ACTIVATION_OK, "Anonymous activation succeeded"),
    INTERNAL_ERROR(AnonymousActivationError.ANONYMOUS_ACTIVATION_UNSPECIFIED_INTERNAL_ERROR, "Anonymous activation failed with an internal error"),
    ANONYMOUS_ACTIVATION_NOT_REACHABLE(AnonymousActivationError.ANONYMOUS_ACTIVATION_NOT_REACHABLE, "The anonymous activation server is not reachable"),
    SSL_ERROR(AnonymousActivationError.ANONYMOUS_ACTIVATION_SSL_ERROR, "The connection to the anonymous activation server is not trusted"),
    BASIC_AUTHENTICATION_FAILED(AnonymousActivationError.ANONYMOUS_ACTIVATION_BASIC_AUTHENTICATION_FAILED, "The anonymous activation server refused the credentials"),
    REGISTER_APP(AnonymousActivationError.ANONYMOUS_ACTIVATION_APP_NOT_REGISTERED, "The app has to be registered"),
    UPDATE_NECESSARY(AnonymousActivationError.ANONYMOUS_ACTIVATION_UPDATE_NECESSARY, "An update is necessary"),
    SSMS_NOT_REACHABLE(AnonymousActivationError.ANONYMOUS_ACTIVATION_SSMS_NOT_REACHABLE, "The SSMS is not reachable");

    private final int code;
    private final String message;

    /**
     * Enum constructors run once per constant as the class loads, so error.getCode() is called
     * eight times, once for each constant above, and never again afterwards.
     */
    AnonymousActivationResultCode(AnonymousActivationError error, String message) {
        this.code = error.getCode();
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
