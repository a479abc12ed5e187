/*
 * Click action that opens the landing page URL from the step's insurance config with an
 * ACTION_VIEW intent. If the config or its URL is null, nothing happens.
 */
package de.torvonia.amg.onboardingflow.steps.activatedevice

import android.content.Intent
import android.net.Uri
import de.torvonia.amg.base.core.activity.BaseActivity

internal class OpenHelpLinkAction(
    private val activateDeviceStep:ActivateDeviceStep,
    private val activity: BaseActivity
) : Function0<Unit> {
    override fun invoke() {
        activateDeviceStep.bundleManager.getInsuranceConfig()?.urlLandingPage?.let { url ->
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        }
    }
}
