/*
 * Drives screen changes in the password-forgotten flow. Each show method builds one fragment
 * through its factory and hands it to one of two private transaction helpers, while the login and
 * dashboard moves go to the injected main Navigator. Both helpers act on the fragment manager of
 * whatever FragmentActivity the ActivityTracker holds, and they do nothing when none is tracked.
 * Only showRedefineCode keeps the previous screen alive by hiding it; the other show methods swap
 * the container's content, and Back restores it.
 */
package de.torvonia.amg.feature.passwordforgotten

import androidx.fragment.app.Fragment
import de.torvonia.amg.base.core.activity.ActivityTracker
import de.torvonia.amg.base.core.domain.Navigator
import de.torvonia.amg.base.core.extensions.commitTransaction
import de.torvonia.amg.base.core.extensions.withSlideAnimation
import de.torvonia.amg.feature.passwordforgotten.codesupport.CodeSupportFragment
import de.torvonia.amg.feature.passwordforgotten.redefine.PasswordChangeSuccessFragment
import de.torvonia.amg.feature.passwordforgotten.redefine.PasswordForgottenNewPasswordFragment
import de.torvonia.amg.feature.passwordforgotten.redefine.PersonalDataValidationFragment
import de.torvonia.amg.feature.passwordforgotten.report.CodeDeliveryFragment
import de.torvonia.amg.feature.passwordforgotten.report.PasswordForgottenFragment
import de.torvonia.amg.feature.passwordforgotten.report.PasswordForgottenUserData
import de.torvonia.amg.feature.passwordforgotten.report.PasswordForgottenUserDataInputFragment
import de.torvonia.amg.feature.passwordforgotten.report.SecurityQuestionFragment
import de.torvonia.amg.feature.passwordforgotten.selection.PasswordForgottenSelectionFragment
import de.torvonia.amg.odatamodel.model.AdditionalValidationFields
import javax.inject.Inject
import org.koin.java.KoinJavaComponent

class PasswordForgottenNavigator @Inject constructor(
        private val mainNavigator: Navigator,
) {

    /**
     * Resolved from Koin on first use rather than through the constructor, so the tracker is read
     * when navigation happens; each helper then asks it again for the current activity.
     */
    private val activity : ActivityTracker by lazy { KoinJavaComponent.getKoin().get<ActivityTracker>() }

    /**
     * Adds the new fragment and hides the current one in one back stack entry, so Back shows the
     * hidden screen again; it stays among the manager's fragments, where the new screen looks for
     * its MessageListener. Does nothing when no FragmentActivity is tracked.
     */
    private fun replaceFragment(fragment: Fragment, name: String? = null) {
        activity.fragmentActivity?.supportFragmentManager?.commitTransaction {
            // add the new fragment and hide the one currently shown in the container
            this.withSlideAnimation()
            this.add(R.id.fragment_container, fragment)
            // add only records an operation, so this lookup still returns the fragment shown
            // before this transaction, not the one just added; with an empty container nothing is
            // hidden.
            activity.fragmentActivity?.supportFragmentManager?.findFragmentById(R.id.fragment_container)?.let {
                hide(it)
            }
            this.addToBackStack(name)
        }
    }

    /**
     * Swaps the container's content for the new fragment in an unnamed back stack entry, so Back
     * restores the prior screen; like replaceFragment, it is skipped silently when no activity is
     * tracked.
     */
    private fun addFragment(fragment: Fragment) {
        activity.fragmentActivity?.supportFragmentManager?.commitTransaction {
            this.withSlideAnimation()
            this.replace(R.id.fragment_container, fragment)
            this.addToBackStack(null)
        }
    }

    fun showReportScreen(withoutSecurityQuestionInput: Boolean = false) {
        val fragment = CodeDeliveryFragment.newInstance(withoutSecurityQuestionInput)
        addFragment(fragment)
    }

    fun showCodeSupport() {
        val fragment = CodeSupportFragment.newInstance()
        addFragment(fragment)
    }

    /**
     * Goes to the main navigator's dashboard with true, not to its login route; returnToMain below
     * is the method that calls navigateToLogin.
     */
    fun navigateToLogin() {
        mainNavigator.navigateToDashboard(true)
    }

    fun returnToMain() {
        mainNavigator.navigateToLogin()
    }

    fun showRedefineCode(data: AdditionalValidationData? = null, activationCode: String) {
        // add fragment and put it on backstack
        val fragment = PasswordForgottenNewPasswordFragment.newInstance(data, activationCode)
        // The only caller of replaceFragment, so the screen beneath stays attached but hidden.
        replaceFragment(fragment)
    }

    fun showReportEmail(email: String, userData: PasswordForgottenUserData? = null) {
        // add fragment and put it on backstack
        val fragment = PasswordForgottenFragment.newInstance(email, userData)
        addFragment(fragment)
    }

    fun showRedefineFields(fields: AdditionalValidationFields, activationCode: String) {
        val fragment = PersonalDataValidationFragment.newInstance(fields, activationCode)
        addFragment(fragment)
    }

    fun showSelection() {
        val fragment = PasswordForgottenSelectionFragment.create()
        addFragment(fragment)
    }

    fun showReportUser(userData: PasswordForgottenUserData) {
        val fragment = SecurityQuestionFragment.newInstance(userData)
        addFragment(fragment)
    }

    fun showRedefineStart() {
        val fragment = PasswordChangeSuccessFragment.create()
        addFragment(fragment)
    }

    fun showReportResult() {
        val fragment = PasswordForgottenUserDataInputFragment.create()
        addFragment(fragment)
    }
}
