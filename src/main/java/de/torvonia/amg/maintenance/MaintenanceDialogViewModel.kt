/*
 * Exposes the first currently active maintenance window as LiveData for a dialog. It can also set
 * a loading state on a navigator for users who are at least at Basic auth level. Both
 * collaborators are fetched lazily from Koin.
 */
package de.torvonia.amg.maintenance

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.auth.UserAuthState
import de.torvonia.amg.base.core.domain.LoadingNavigator
import de.torvonia.amg.base.mvvm.base.BaseViewModel
import de.torvonia.amg.libraries.jalsaria.BundleConfig
import org.koin.java.KoinJavaComponent

@dagger.hilt.android.lifecycle.HiltViewModel
class MaintenanceDialogViewModel @javax.inject.Inject constructor(): BaseViewModel() {

    /**
     * Lazy lookups delay the Koin resolution until the first use, in onInitialized or
     * showMaintenanceIfNeeded.
     */
    private val maintenanceState: LoadingNavigator by lazy { KoinJavaComponent.get<LoadingNavigator>(LoadingNavigator::class.java) }
    private val maintenanceHandler: MaintenanceWindowService by lazy { KoinJavaComponent.get<MaintenanceWindowService>(MaintenanceWindowService::class.java) }

    /**
     * Starts with a default MaintenanceInfo so observers have a value before onInitialized.
     */
    private val maintenanceInfo: MutableLiveData<BundleConfig.MaintenanceInfo> = MutableLiveData(BundleConfig.MaintenanceInfo())

    override fun onInitialized() {
        // If no window is active, firstOrNull sets the LiveData value to null.
        maintenanceInfo.setValue(maintenanceHandler.activeMaintenance.firstOrNull())
    }

    fun getMaintenanceInfo(): LiveData<BundleConfig.MaintenanceInfo> {
        return maintenanceInfo
    }

    fun showMaintenanceIfNeeded() {
        if (userAuthService.state >= UserAuthState.Basic) {
            maintenanceState.setLoading(true)
        }
    }
}
