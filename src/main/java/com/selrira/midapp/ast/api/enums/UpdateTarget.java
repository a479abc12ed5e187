package com.selrira.midapp.ast.api.enums;

/**
 * This enumeration defines the set of possible addressees of updates. Currently only
 * CLIENT and FIRMWARE (aka SYSTEM) targets are valid.
 */
public enum UpdateTarget {
    /** Update the client (aka programme) */
    CLIENT(0),
    /** Update the firmware */
    FIRMWARE(1);

    int code;

    UpdateTarget(int code) {
        this.code = code;
    }

    /**
     * Only 0 and 1 map; any other code returns null rather than an exception.
     */
    public static UpdateTarget fromCode(int code) {
        for (UpdateTarget state : values()) {
            if (state.getCode() == code) {
                return state;
            }
        }
        return null;
    }

    public int getCode() {
        return code;
    }
}
