/*
 * Turns the code support screen's two actions into navigation: one opens a fixed support URL
 * through the main Navigator, and the other moves to the selection screen through the flow's own
 * navigator.
 */
package de.torvonia.amg.feature.passwordforgotten.codesupport

import dagger.hilt.android.lifecycle.HiltViewModel
import de.torvonia.amg.base.core.domain.Navigator
import de.torvonia.amg.base.mvvm.base.BaseViewModel
import de.torvonia.amg.feature.passwordforgotten.PasswordForgottenNavigator
import javax.inject.Inject

@HiltViewModel
class CodeSupportViewModel @Inject constructor(
        private val sectionNavigator: PasswordForgottenNavigator,
        private val mainNavigator: Navigator,
) : BaseViewModel() {

    fun openSupportWebsite() {
        mainNavigator.openUrl("https://www.health-insurer.example/kp/uni/portal/")
    }

    fun onEnterCodeClicked() {
        sectionNavigator.showSelection()
    }

}
