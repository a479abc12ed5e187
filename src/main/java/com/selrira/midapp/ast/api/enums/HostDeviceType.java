/*
 * General host device kinds with codes 0 and 1. isPhysical is true for every value except
 * VIRTUALDEVICE, and also for null, so a missing type counts as physical.
 */
package com.selrira.midapp.ast.api.enums;

/**
 * Enumeration for general host device types
 */
public enum HostDeviceType {

    MIDENTITY(0),
    VIRTUALDEVICE(1);

    int code;

    HostDeviceType(int code) {
        this.code = code;
    }

    public static HostDeviceType fromCode(int code) {
        for (HostDeviceType type : values()) {
            if (type.getCode() == code) {
                return type;
            }
        }
        return null;
    }

    public static boolean isPhysical(final HostDeviceType deviceType) {
        return deviceType != VIRTUALDEVICE;
    }

    public int getCode() {
        return code;
    }
}
