/*
 * Declares a callback that receives a license status, feature mask and message.
 */
package io.gallero.sap;

import androidx.annotation.Keep;

public interface LicenseErrorHandler {
    @Keep
    void onLicenseError(SdkStatus statusCode, SdkFeature licenseMask, String message);
}
