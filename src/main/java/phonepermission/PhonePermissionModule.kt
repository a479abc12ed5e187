/*
 * Hilt module that provides an activity-scoped PhonePermissionHandler, created with the
 * ActivationFlowManager when the hosting activity is an ActivationFlowActivity.
 */
package phonepermission

import android.app.Activity
import de.torvonia.amg.activationflow.ActivationFlowActivity
import de.torvonia.amg.activationflow.ActivationFlowManager
import de.torvonia.amg.phonepermission.PhonePermissionHandler
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.scopes.ActivityScoped

@Module
@InstallIn(ActivityComponent::class)
class PhonePermissionModule {
    // Only the activation flow may host the phone permission screen.
    @Provides
    @ActivityScoped
    fun providePhonePermission(activity: Activity, activationFlowManager: ActivationFlowManager): PhonePermissionHandler {
        // Scoping means this check runs at most once per activity, so any other host fails at
        // injection time with IllegalStateException.
        return if( activity is ActivationFlowActivity) {
            app.permission.PhonePermissionHandler(activationFlowManager)
        }else {
            throw IllegalStateException("Unexpected activity uses PhonePermissionFragment")
        }
    }
}
