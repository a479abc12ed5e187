/*
 * Two value sources, FROM_SDK with code 0 and FROM_SSMS with code 1; fromCode returns null for
 * other codes.
 */
package com.selrira.midapp.ast.api.enums;

public enum ValueSource {

    FROM_SDK(0),
    FROM_SSMS(1);

    int code;

    ValueSource(int code) {
        this.code = code;
    }

    public static ValueSource fromCode(int code) {
        for (ValueSource value : values()) {
            if (value.getCode() == code) {
                return value;
            }
        }
        return null;
    }

    public int getCode() {
        return code;
    }

}
