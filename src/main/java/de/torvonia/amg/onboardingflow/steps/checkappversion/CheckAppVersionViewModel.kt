/*
 * View model whose update action navigates to the privacy screen through the domain service.
 */
package de.torvonia.amg.onboardingflow.steps.checkappversion

import de.torvonia.amg.base.mvvm.base.BaseViewModel

class CheckAppVersionViewModel : BaseViewModel() {
    fun onUpdateClicked() {
        domainService.navigateToPrivacy()
    }
}
