/*
 * Configuration options, each with a string key and a numeric index. Indexes run 0 to 15 in
 * declaration order, so fromIndex(3) returns CERTIFICATE_POLICY. fromKey matches the key string
 * exactly and case-sensitively, so "Languange" is the key that finds LANGUAGE and
 * "WebViewBasicAuth" finds WEB_VIEW_BASIC_AUTH. Both lookups scan all constants and return null
 * when nothing matches, including for a null key.
 */
package com.selrira.midapp.ast.api.enums;

/**
 *  This enumeration declares the different options for configuration of the CMS/SDK.
 *  It is used in the communication between App and CMS and within the CMS.
 */
public enum ConfigKey {
    WHITELIST("whitelist", 0),
    CONFIG_BUNDLE("configBundle", 1),
    USER_CREDENTIALS_PATH("userCredentialsPath", 2),
    CERTIFICATE_POLICY("certificatePolicy", 3),
    SERVER_BUSY_TIMEOUT("serverBusyTimeout", 4),
    CONNECTION_RETRY_COUNTER("connectionRetryCounter", 5),
    CONNECTION_RETRY_INTERVAL("connectionRetryInterval", 6),
    WEB_VIEW_ERROR_PAGE("webViewErrorPage", 7),
    USE_DEVICE_NAME_SOFTWARE("useDeviceNameSoftware", 8),
    USE_DEVICE_NAME_HARDWARE("useDeviceNameHardware", 9),
    WEB_VIEW_BASIC_AUTH("WebViewBasicAuth", 10),
    BROWSER_ERROR_CODES("BrowserErrorCodes", 11),
    LANGUAGE("Languange", 12),
    ALLOWED_HOST_DEVICES("allowedHostDevicesAndroid", 13),
    ALLOW_OFFLINE_PIN_VERIFICATION("AllowOfflinePinVerification", 14),
    BLUETOOTH_DISABLE_TIMEOUT("BluetoothDisableTimeout", 15);

    String key;
    int index;

    ConfigKey(String key, int index) {
        this.key = key;
        this.index = index;
    }

    public String getKey() {
        return key;
    }

    public static ConfigKey fromKey(String key) {
        for (ConfigKey value : values()) {
            if (value.getKey().equals(key)) {
                return value;
            }
        }
        return null;
    }

    public static ConfigKey fromIndex(int index) {
        for (ConfigKey value : values()) {
            if (value.index == index) {
                return value;
            }
        }
        return null;
    }
}
