/*
 * Reads SDK configuration values through ConfigReader and runs device checks against them. The
 * constructor loads CONFIG_BUNDLE into the ConfigStorage singleton and fails if that read fails.
 * The getters read other keys on demand and let SdkException through. The permission and
 * host-device checks return an AstStatus; on failure they either report an error code to the
 * listener from a short-lived thread or tell the listener that the host device is unsupported.
 */
package app.activation;

import static app.activation.SdkLogger.LOG;
import static app.activation.SdkLogger.getSimpleClassName;
import static com.selrira.midapp.ast.api.enums.ConfigKey.ALLOWED_HOST_DEVICES;
import static com.selrira.midapp.ast.api.enums.ConfigKey.BLUETOOTH_DISABLE_TIMEOUT;
import static com.selrira.midapp.ast.api.enums.ConfigKey.CERTIFICATE_POLICY;
import static com.selrira.midapp.ast.api.enums.ConfigKey.CONFIG_BUNDLE;
import static com.selrira.midapp.ast.api.enums.ConfigKey.WEB_VIEW_ERROR_PAGE;
import static com.selrira.midapp.ast.api.enums.ConfigKey.WHITELIST;
import static com.selrira.midapp.ast.api.enums.AstStatus.INTERNAL_ERROR;
import static com.selrira.midapp.ast.api.enums.AstStatus.INVALID_PARAMETER;
import static com.selrira.midapp.ast.api.enums.AstStatus.INVALID_STATE;
import static com.selrira.midapp.ast.api.enums.AstStatus.OK;
import static com.selrira.midapp.ast.api.enums.DeviceType.SYSTEM;
import static com.selrira.midapp.ast.api.enums.DeviceProperty.UNSUPPORTED_HOST_DEVICE;
import static com.selrira.midapp.ast.api.enums.HostDeviceType.VIRTUALDEVICE;
import static com.selrira.midapp.ast.sdk.sdkapi.ParameterErrorCode.ERROR_ALLOWED_HOST_DEVICES_ACCESSING_DEVICE_CONFIG;
import static com.selrira.midapp.ast.sdk.sdkapi.ParameterErrorCode.ERROR_MISSING_READ_PHONE_STATE_PERMISSION;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Build;

import com.selrira.midapp.ast.api.enums.AstStatus;
import com.selrira.midapp.ast.api.enums.HostDeviceType;
import com.selrira.midapp.ast.sdk.sdkapi.ContextHolder;
import com.selrira.midapp.ast.sdk.sdkapi.LoggingSdkListener;
import com.selrira.midapp.ast.sdk.sdkapi.SdkException;

import java.lang.reflect.Field;
import java.security.InvalidParameterException;
import java.util.List;

import listener.ConfigStore;

public
class SdkConfiguration {

    /**
     * Result type of getCertificatePolicy. BOTH also covers any configured text that is not
     * recognised.
     */
    public enum CertificatePolicy {
        SOFTWARE, HARDWARE, BOTH
    }

    public SdkConfiguration(LoggingSdkListener sdkToAppCallback) {

        reader = new ConfigReader(sdkToAppCallback);
        listener = sdkToAppCallback;

        // Reading the bundle here means later getConfigBundle calls return this cached value
        // without consulting the reader again.
        try {
            configBundle = reader.getValue(String.class, CONFIG_BUNDLE);
            ConfigStorage.INSTANCE.getInstance().useBundle(configBundle);
        } catch (SdkException e) {
            // A bad bundle is reported synchronously with the reader's error code, then rethrown
            // as an unchecked InvalidParameterException, so construction does not complete.
            listener.onReport(VIRTUALDEVICE, e.errorCode);
            throw new InvalidParameterException("Invalid AstConfigParameter.CONFIG_BUNDLE: " + e.errorCode);
        }
    }

    /**
     * Each call starts a new ErrorNotifier thread. The report therefore reaches the listener
     * asynchronously, and the caller returns its status without waiting.
     */
    private void notifyError(int error) {
        ErrorNotifier notifier = new ErrorNotifier(error, listener);
        notifier.start();
    }

    private String getAllowedHostDevices() throws SdkException {
        return reader.getValue(String.class, ALLOWED_HOST_DEVICES);
    }

    public AstStatus checkReadPhonePermission() {
        Context context = ContextHolder.INSTANCE.getContext();
        PackageManager packageManager = context.getPackageManager();
        String packageName = ContextHolder.INSTANCE.getContext().getPackageName();

        // the permission is only checked up to API level 28
        if (android.os.Build.VERSION.SDK_INT <= 28) {
            // The check uses the package name of the held context. A denial is reported
            // asynchronously with ERROR_MISSING_READ_PHONE_STATE_PERMISSION and mapped to
            // INTERNAL_ERROR.
            if (packageManager.checkPermission(Manifest.permission.READ_PHONE_STATE, packageName) == PackageManager.PERMISSION_DENIED) {
                notifyError(ERROR_MISSING_READ_PHONE_STATE_PERMISSION.getCode());
                return INTERNAL_ERROR;
            }
        }
        return OK;
    }

    /**
     * Returns the configured Bluetooth disable timeout.
     *
     * @return the configured Bluetooth disable timeout
     */
    public int getBluetoothDisableTimeout() throws SdkException {
        return reader.getValue(Integer.class, BLUETOOTH_DISABLE_TIMEOUT);
    }

    /**
     * Returns the configured certificate policy.
     *
     * @return the configured certificate policy
     */
    public CertificatePolicy getCertificatePolicy() throws SdkException {
        String policyString = null;
        CertificatePolicy policy;

        policyString = reader.getValue(String.class, CERTIFICATE_POLICY);
        // Matching is exact and case-sensitive: "software" gives SOFTWARE and "hardware" gives
        // HARDWARE. Anything else, including "Software" or "both", gives BOTH.
        if (policyString.equals("software")) {
            policy = CertificatePolicy.SOFTWARE;
        } else if (policyString.equals("hardware")) {
            policy = CertificatePolicy.HARDWARE;
        } else {
            policy = CertificatePolicy.BOTH;
        }
        return policy;
    }

    public String getConfigBundle() throws SdkException {
        return configBundle;
    }

    /**
     * Returns the configured web view error page.
     *
     * @return the configured web view error page
     */
    public String getWebViewErrorPage() throws SdkException {
        return reader.getValue(String.class, WEB_VIEW_ERROR_PAGE);
    }

    public List<String> getWhitelist() throws SdkException {
        return reader.getList(WHITELIST);
    }

    @SuppressWarnings("JavaDoc")
    public AstStatus isHostDeviceAllowed2() {
        String allowedHostDevices;

        Configuration config = ContextHolder.INSTANCE.getContext().getResources().getConfiguration();

        try {
            allowedHostDevices = getAllowedHostDevices();
        } catch (SdkException e) {
            notifyError(e.errorCode);
            return INVALID_PARAMETER;
        }
        Integer sSW = null;
        int apiLevel = 0;
        int index = allowedHostDevices.indexOf(59);
        // matches needs the whole string to fit. Accepted values are either the literal ".*" or a
        // comparison and size word, a separator, and a comparison with exactly three digits, such
        // as ">=large;>=600".
        String regex= "^(\\.\\*|[<>][=](small|normal|large|xlarge)[;][<>][=][0-9]{3})";

        Boolean greaterThanOrEqualTo = false;
        // checking regular expression
        SdkLogger.LOG.beginEntry(TAG)
                .append("-> isHostDeviceAllowed()")
                .endLine();
        if (!allowedHostDevices.matches(regex)) {
            SdkLogger.LOG.beginEntry(TAG)
                    .append("<- isHostDeviceAllowed() regular expression not met: ")
                    .appendString(allowedHostDevices)
                    .endLine();
            // A malformed value is not reported as an error code; the listener only learns that
            // the host device is unsupported.
            this.listener.onInformationAvailable(
                    SYSTEM,
                    UNSUPPORTED_HOST_DEVICE,
                    null
            );
            return INVALID_STATE;
        }
        if (allowedHostDevices.equals(".*")) {
            LogHelper.logLine(LOG, TAG, "<- isHostDeviceAllowed() all devices allowed");

            return OK;
        } else {
            apiLevel = Build.VERSION.SDK_INT;
            // Only the part from index onward is compared. The size word before it is checked by
            // the pattern but never used in the comparison.
            String buildVersion = allowedHostDevices.substring(index).trim();
            // The direction depends only on whether ">=" appears in that tail. The other form the
            // pattern allows, "<=", means the width must be at most the limit.
            if (buildVersion.contains(">=")) {
                greaterThanOrEqualTo = true;
            }

            // Stripping the comparison and separator characters leaves the three digits: ">=600"
            // becomes "600", and Integer.valueOf then gives 600.
            String requiredWidthDigits = buildVersion.replaceAll("[><=;]", "");
            LOG.beginEntry(TAG)
                    .append("-> isHostDeviceAllowed(")
                    .appendString(requiredWidthDigits)
                    .append(") BuildVersion: ")
                    .appendInt(apiLevel)
                    .endLine();

            sSW = Integer.valueOf(requiredWidthDigits);

            // Device configuration
            try {
                // The width is read reflectively from the Configuration's declared field. Any
                // failure there is reported asynchronously and gives INVALID_STATE.
                Field field = config.getClass().getDeclaredField("smallestScreenWidthDp");
                int smallestScreenWidthDp = field.getInt(config);
                LOG.beginEntry(TAG)
                        .append("Devices API level is > 13"
                        + " and devices smallestScreenWidthDp is ")
                        .appendInt(smallestScreenWidthDp)
                        .endLine();

                // With rule ">=600", a device at 720 dp passes because 720 >= 600. With "<=600",
                // the same device fails and falls through to the unsupported-device path below.
                if ((smallestScreenWidthDp <= sSW && !greaterThanOrEqualTo) ||
                        (smallestScreenWidthDp >= sSW && greaterThanOrEqualTo)) {
                    LOG.beginEntry(TAG)
                            .append("<- isHostDeviceAllowed() true")
                            .endLine();
                    return OK;
                }
            } catch (Exception e) {
                notifyError(ERROR_ALLOWED_HOST_DEVICES_ACCESSING_DEVICE_CONFIG.getCode());
                LogHelper.logLine(LOG, TAG,
                        "<- isHostDeviceAllowed() exception while reading smallestScreenWidthDp");

                return INVALID_STATE;
            }
        }

        // Reached only when the width test fails. Unlike the reflection failure, this path sends
        // no error code, only the unsupported-device notice.
        LogHelper.logLine(LOG, TAG, "<- isHostDeviceAllowed() false");
        this.listener.onInformationAvailable(
                SYSTEM,
                UNSUPPORTED_HOST_DEVICE,
                null
        );
        return INVALID_STATE;
    }

    @SuppressWarnings("JavaDoc")
    private class ErrorNotifier extends Thread {

        int code;
        ConfigStore listener;

        public ErrorNotifier(int code, ConfigStore listener) {
            super();
            this.code = code;
            this.listener = listener;
        }

        @Override
        public void run() {
            listener.onReport(DEFAULT_SOURCE, code);
        }
    }

    private final ConfigReader reader;
    private final String configBundle;
    /**
     * Receives both the error reports and the onInformationAvailable notices; it is set once, in
     * the constructor.
     */
    private ConfigStore listener;

    private static final String TAG = getSimpleClassName(SdkConfiguration.class);
    /**
     * Source type attached to every asynchronous error report.
     */
    private static final HostDeviceType DEFAULT_SOURCE = HostDeviceType.VIRTUALDEVICE;

}
