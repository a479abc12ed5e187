package com.selrira.midapp.ast.api.enums;

/**
 * Origin of a Property
 * LOCAL is an engine property for which the value is stored within the app.
 * SERVER is an server property for which the value is stored within the SSMS server.
 */
public enum PropertyOrigin {
    LOCAL(0),
    SERVER(1);

    int code;

    PropertyOrigin(int code) {
        this.code = code;
    }

    /**
     * Returns null, not an exception, for codes other than 0 (LOCAL) and 1 (SERVER).
     */
    public static PropertyOrigin fromCode(int code) {
        for (PropertyOrigin state : values()) {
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
