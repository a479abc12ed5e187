/*
 * Wraps native license checks: init installs a key and registers the error handler, getLicenseInfo
 * merges native status, expiry and message into an SdkLicenseInfo, and checkFeature and
 * isFeatureEnabled test features against it. Only checkFeature reports a denial, through the
 * current handler.
 */
package io.gallero.sap;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.nio.charset.Charset;
import java.util.Date;

public class SapManager {

    /**
     * Default no-op handler, so reportError has something to call before setErrorHandler is used.
     */
    private SDKLicenseErrorHandler errorHandler = new SDKLicenseErrorHandler() {
        @Override
        public void handle(int i, int i1, @NonNull String s) {
            //NOP
        }
    };

    private void reportError(SdkStatus status, SdkFeature feature, String errorMessage) {
        errorHandler.handle(status.getCode(), feature.getCode(), errorMessage);
    }

    private boolean isFeatureAllowed(SdkFeature feature, SdkLicenseInfo license) {
        // An invalid license denies every feature; NoSdkFeature passes on any valid license
        // without asking the native side.
        return license.isValid() && (feature == SdkFeature.NoSdkFeature || enabled(feature.getCode()));
    }


    public Boolean checkFeature(SdkFeature feature) {
        SdkLicenseInfo license = getLicenseInfo();
        boolean allowed = isFeatureAllowed(feature, license);
        if (!allowed) {
            reportError(license.getStatus(), feature, license.getLicenseStatusMessage());
        }
        return allowed;
    }

    public boolean isFeatureEnabled(SdkFeature feature) {
        SdkLicenseInfo license = getLicenseInfo();
        return isFeatureAllowed(feature, license);
    }

    public SdkLicenseInfo getLicenseInfo() {
        int statusOfLicense = getStatusOfLicense();
        long expiration = getLicenseExpiration();
        String errorMessage = getLicenseErrorMessage();

        SdkStatus status = SdkStatus.fromCode(statusOfLicense);
        // Native expiry is in seconds and is scaled to milliseconds, e.g. 90 becomes 90000; zero
        // or a corrupted, app-ID-mismatch or not-set status gives a null date.
        Date expirationDate = (expiration == 0
                || status== SdkStatus.StatusFailureCorrupted
                || status== SdkStatus.StatusFailureAppIDMismatch
                || status== SdkStatus.StatusFailureNotSet)
                ? null : new Date(expiration * 1000);

        return new SdkLicenseInfo(status, expirationDate, errorMessage);
    }

    public void init(Context context, String licenseKey) {
        if (!TextUtils.isEmpty(licenseKey)) {
            // Sent as ASCII bytes plus a trailing zero byte; an empty or null key skips install,
            // yet the handler below is still registered.
            install(context, (licenseKey + '\0').getBytes(Charset.forName("ASCII")));
        }

        setLicenseFailureHandler(errorHandler);
    }

    public boolean isActive() {
        return active();
    }

    public void setErrorHandler(SDKLicenseErrorHandler handler) {
        this.errorHandler = handler;
        // Keeps the field used by reportError and the handler registered with native code in step.
        setLicenseFailureHandler(handler);
    }

    private native boolean active();
    private native boolean enabled(int code);
    private native int getStatusOfLicense();
    private native long getLicenseExpiration();
    private native String getLicenseErrorMessage();
    private native void install(Object owner, byte[] key);
    private native void setLicenseFailureHandler(SDKLicenseErrorHandler handler);
}
