package com.selrira.midapp.ast.api.enums;

/**
 * List of potential device properties
 */
public enum DeviceProperty {

    LOCAL_KS_DEVICE_NAME(0),
    /**
     * Serial number of the device, available during device pairing
     */
    DEVICE_SERIAL_NUMBER(1),
    /**
     * List of supported properties by the server
     */
    SERVER_SUPPORTS_PROPERTIES(2),
    FOCUS_CHANGED(3),
    /**
     * Hardware version of the device
     */
    DEVICE_HARDWARE_VERSION(4),
    UNSUPPORTED_HOST_DEVICE(5),
    /**
     * Internal unique virtual device identification
     */
    DEVICE_ID(6),
    /**
     * Deprecated constants keep codes 7 to 9 so fromCode still resolves them. Reusing these codes
     * would make lookups return whichever is declared first.
     */
    @Deprecated
    DEVICE_FIRMWARE_VERSION(7),
    @Deprecated
    DEVICE_BLUETOOTH_VERSION(8),
    @Deprecated
    DEVICE_PRODUCT_ID(9),

    SDK_VERSION(10),
    TENANT_ID(11),
    DEVICE_INFORMATION(12),
    OFFLINE_KEYSTORE_PASSWORD_RESET_NECESSARY(13),
    MASS_ACTIVATION_NECESSARY(14);

    int code;

    DeviceProperty(int code) {
        this.code = code;
    }

    /**
     * Returns null for codes below 0 or above 14.
     */
    public static DeviceProperty fromCode(int code) {
        for (DeviceProperty property : values()) {
            if (property.getCode() == code) {
                return property;
            }
        }
        return null;
    }

    public int getCode() {
        return code;
    }
}
