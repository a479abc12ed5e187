/*
 * Presenter for the last registration step: onContinue opens login through errorNavigator, then
 * tells the attached view, if any, to close.
 */
package de.torvonia.amg.registration.flow.success

import de.torvonia.amg.base.mvp.MvpViewContract
import de.torvonia.amg.registration.BundleAwarePresenter
import javax.inject.Inject

class RegistrationMailConfirmPresenter @Inject constructor() :
    BundleAwarePresenter<RegistrationMailConfirmPresenter.MailConfirmView>() {

    interface MailConfirmView : MvpViewContract {
        fun close()
    }

    fun onContinue() {
        errorNavigator.navigateToLogin()
        view?.close()
    }
}
