package de.torvonia.amg.login

import de.torvonia.amg.base.mvp.BaseNetworkPresenter
import de.torvonia.amg.base.mvp.MvpViewContract
import de.torvonia.amg.maintenance.MaintenanceWindowService
import javax.inject.Inject
import org.koin.java.KoinJavaComponent

/**
 * Presenter for [LoginActivity] to check if the app is currently in maintenance
 * mode.
 */
class LoginPresenter @Inject constructor() : BaseNetworkPresenter<LoginPresenter.LoginView>() {
    /**
     * Resolved from Koin on the first check, while the presenter itself is built by Hilt.
     */
    private val maintenanceService: MaintenanceWindowService by lazy {
        KoinJavaComponent.getKoin().get<MaintenanceWindowService>()
    }

    /**
     * checks whether the app is in maintenance, in which case the user is navigated to maintenance view
     */
    fun checkMaintenance() {
        // Does nothing when there is no active maintenance.
        if (maintenanceService.hasActiveMaintenance()) {
            errorNavigator.navigateBack()
        }
    }

    /**
     * Shows the login screen.
     */
    fun showLoginScreen() {
        // Does nothing while no view is attached.
        view?.showLogin()
    }

    /**
     * Contract for all implementations of login screen, defines which
     * screen transitions are performed.
     */
    interface LoginView : MvpViewContract {

        /**
         * Shows login view.
         */
        fun showLogin()
    }
}
