/*
 * Host device kinds keyed by codes 0 to 6 in declaration order. fromCode scans the constants and
 * returns null for any other code, such as 7.
 */
package com.selrira.midapp.ast.api.enums;

/**
 * Predetermined host device types
 */
public enum DeviceType {
    MIDENTITY_MINI(0),
    MIDENTITY_AIR(1),
    MIDENTITY_AIR_PLUS(2),
    VIRTUAL_DEVICE(3),
    SSMS(4),
    SYSTEM(5),
    SDK(6);

    int code;

    DeviceType(int code) {
        this.code = code;
    }

    public static DeviceType fromCode(int code) {
        for (DeviceType type : values()) {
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
