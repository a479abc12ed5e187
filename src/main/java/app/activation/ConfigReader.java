/*
 * Reads app configuration values from a ConfigStore and checks them against a rule for each
 * ConfigKey before returning them. Callers use getValue for single typed values and getList for
 * string lists. Each reads the raw value and looks up its rule only when the value is null or of
 * the wrong type. Failures become SdkExceptions carrying the rule's error code.
 */
package app.activation;

import listener.ConfigStore;
import com.selrira.midapp.ast.api.enums.ConfigKey;
import com.selrira.midapp.ast.sdk.sdkapi.ParameterErrorCode;
import com.selrira.midapp.ast.sdk.sdkapi.SdkException;
import java.util.List;

public class ConfigReader {
    /**
     * Every SdkException thrown here names ROUTER as its source component.
     */
    private static final Component errorSource = Component.ROUTER;
    private final ConfigStore settings;

    public ConfigReader(ConfigStore settings) {
        this.settings = settings;
    }

    // Cases are ConfigKey ordinals.
    private ConfigRule rulesFor(ConfigKey key) {
        // Ordinals 3–6, 8, 9 and 13–15 are required and carry both codes, 0, 1 and 7 are optional
        // with only a type code, and 2 and 10–12 throw.
        switch (key.ordinal()) {
            case 3:
                return new ConfigRule(ParameterErrorCode.PARAM_CERTIFICATE_POLICY_IS_NULL, ParameterErrorCode.PARAM_CERTIFICATE_POLICY_TYPE, true);
            case 4:
                return new ConfigRule(ParameterErrorCode.PARAM_SERVER_BUSY_TIMEOUT_IS_NULL, ParameterErrorCode.PARAM_SERVER_BUSY_TIMEOUT_TYPE, true);
            case 5:
                return new ConfigRule(ParameterErrorCode.PARAM_CONNECTION_RETRY_COUNTER_IS_NULL, ParameterErrorCode.PARAM_CONNECTION_RETRY_COUNTER_TYPE, true);
            case 6:
                return new ConfigRule(ParameterErrorCode.PARAM_CONNECTION_RETRY_INTERVAL_IS_NULL, ParameterErrorCode.PARAM_CONNECTION_RETRY_INTERVAL_TYPE, true);
            case 8:
                return new ConfigRule(ParameterErrorCode.PARAM_USE_DEVICE_NAME_SOFTWARE_IS_NULL, ParameterErrorCode.PARAM_USE_DEVICE_NAME_SOFTWARE_TYPE, true);
            case 9:
                return new ConfigRule(ParameterErrorCode.PARAM_USE_DEVICE_NAME_HARDWARE_IS_NULL, ParameterErrorCode.PARAM_USE_DEVICE_NAME_HARDWARE_TYPE, true);
            case 13:
                return new ConfigRule(ParameterErrorCode.PARAM_ALLOWED_HOST_DEVICES_IS_NULL, ParameterErrorCode.PARAM_ALLOWED_HOST_DEVICES_TYPE, true);
            case 14:
                return new ConfigRule(ParameterErrorCode.PARAM_ALLOW_OFFLINE_PIN_VERIFICATION_NULL, ParameterErrorCode.PARAM_ALLOW_OFFLINE_PIN_VERIFICATION_TYPE, true);
            case 15:
                return new ConfigRule(ParameterErrorCode.PARAM_BLUETOOTH_DISABLE_TIMEOUT_NULL, ParameterErrorCode.PARAM_BLUETOOTH_DISABLE_TIMEOUT_TYPE, true);
            case 0:
                // nullError stays null here; callers read it only after required is true, so it is
                // never dereferenced for these keys.
                return new ConfigRule(null,ParameterErrorCode.PARAM_INVALID_WHITELIST_TYPE,false);
            case 1:
                return new ConfigRule(null,ParameterErrorCode.PARAM_CONFIG_BUNDLE_TYPE,false);
            case 7:
                return new ConfigRule(null,ParameterErrorCode.PARAM_WEBVIEW_ERROR_PAGE_TYPE,false);
            case 2:
            case 10:
            case 11:
            case 12:
                throw new RuntimeException("ConfigParameter not supported");
        }
        // Reached for any ordinal not listed above.
        throw new RuntimeException("ConfigParameter not supported");
    }

    /**
     * rulesFor runs only on a null or mistyped value, so an unsupported key holding a value of the
     * right type returns without throwing.
     */
    public <T> T getValue(Class<T> type, ConfigKey key) throws SdkException {
        Object o = settings.getAppConfigParameter(key);
        // For example, a null value under ordinal 4 throws with the
        // PARAM_SERVER_BUSY_TIMEOUT_IS_NULL code.
        if (o == null && rulesFor(key).required) {
            throw new SdkException(errorSource, rulesFor(key).nullError.getCode());
        }
        if (o != null && !type.isInstance(o)) {
            throw new SdkException(errorSource, rulesFor(key).typeError.getCode());
        }
        // A null value under an optional key is returned as null.
        return type.cast(o);
    }

    public List<String> getList(ConfigKey key) throws SdkException {
        Object list = settings.getAppConfigParameter(key);
        if (list == null && rulesFor(key).required) {
            throw new SdkException(errorSource, rulesFor(key).nullError.getCode());
        }

        try {
            // Because of erasure, this cast checks only that the object is a List, so only a
            // non-List value reaches the catch.
            return (List<String>)list;
        } catch (ClassCastException e) {
            throw new SdkException(errorSource, rulesFor(key).typeError.getCode());
        }
    }

    /**
     * Holds one key's null-value code, wrong-type code and whether a null value is rejected.
     */
    private class ConfigRule {
        ParameterErrorCode nullError;
        ParameterErrorCode typeError;
        boolean required;

        public ConfigRule(ParameterErrorCode nullError, ParameterErrorCode typeError, boolean required) {
            this.nullError = nullError;
            this.typeError = typeError;
            this.required = required;
        }
    }
}
