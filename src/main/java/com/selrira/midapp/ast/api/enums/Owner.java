/*
 * Owner kinds with codes 0 to 2; fromCode scans all constants and returns null for any other code.
 */
package com.selrira.midapp.ast.api.enums;

public enum Owner {

    OWNER_DEVICE(0),
    OWNER_USER(1),
    OWNER_GROUP(2)
    ;

    int code;

    Owner(int code) {
        this.code = code;
    }

    public static Owner fromCode(int code) {
        for (Owner value : values()) {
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
