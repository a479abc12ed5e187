/*
 * Collects five string values from the app config, the endpoint selection, the insurance bundle,
 * the biometric checker and the screen-reader state into one map. Each call reads the current
 * state afresh, and nothing is kept between calls.
 */
package app.analytics2

import android.content.Context
import app.config3.AppConfig
import de.torvonia.amg.base.core.utils.AccessibilityUtils
import de.torvonia.amg.biometric.BiometricEnabledChecker
import de.torvonia.amg.feature.environment.selection.EndpointSelection
import de.torvonia.amg.libraries.jalsaria.InsuranceBundleManager

object AnalyticsParamsProvider {
    fun buildTrackingParams(
        context: Context,
        environment: AppConfig,
        loader: EndpointSelection,
        bundle: InsuranceBundleManager,
        biometric: BiometricEnabledChecker
    ): Map<String, String> {
        // If getInsuranceCompany() or its bundleBasename is null, the value becomes the literal
        // notSelected, so the returned map never holds a null value.
        val insuranceProvider = bundle.getInsuranceCompany()?.bundleBasename ?: "notSelected"
        return mapOf(
            "backend" to environment.activeEndpoint.name,
            "customizing" to loader.activeEndpoint.endpointId,
            "insurance" to insuranceProvider,
            "isBiometricsEnabled" to biometric.isEnabled().toString(),
            "isUsingScreenReader" to AccessibilityUtils.isScreenReaderActive(context).toString(),
        )
    }
}
