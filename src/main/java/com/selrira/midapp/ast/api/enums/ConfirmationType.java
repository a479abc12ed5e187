/*
 * Confirmation modes keyed by integer codes 0 to 3. fromCode returns null for other codes, and
 * NO_CONFIRMATION is deprecated but still resolves from 0.
 */
package com.selrira.midapp.ast.api.enums;

/**
 * Types of user confirmation nucleus may require.
 */
public enum ConfirmationType {
    @Deprecated
    NO_CONFIRMATION(0),
    CONFIRMATION_REQUIRED(1),
    SPLIT_CONFIRMATION(2),
    HARDWARE_CONFIRMATION(3);

    int code;

    ConfirmationType(int code) {
        this.code = code;
    }

    public static ConfirmationType fromCode(int code) {
        for (ConfirmationType type : values()) {
            if (type.getCode() == code) {
                return type;
            }
        }
        return null;
    }

    public int getCode() {
        return code;
    }
}
