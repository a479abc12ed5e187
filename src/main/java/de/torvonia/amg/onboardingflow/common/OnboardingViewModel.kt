package de.torvonia.amg.onboardingflow.common

import android.os.Parcelable
import androidx.fragment.app.Fragment
import de.torvonia.amg.base.core.fragment.setOutputValue
import de.torvonia.amg.base.mvvm.base.BaseViewModel
import de.torvonia.common.core.android.mvvm.ViewBroadcaster

/**
 * Base for onboarding view models that steer the active fragment through fragmentEvents.
 */
abstract class OnboardingViewModel : BaseViewModel() {

    /**
     * This [ViewBroadcaster] is used to notify the fragment which is currently active.
     * (Similar to liveData for fragment)
     */
    val fragmentEvents = ViewBroadcaster<Fragment>()

    /**
     * Returns with a null output value, so the caller gets no result.
     */
    override fun navigateBack() {
        fragmentEvents.dispatch {
            setOutputValue<Parcelable>(null)
        }
    }

    /**
     * A null result behaves exactly like navigateBack.
     */
    protected fun navigateBackWithResult(result: Parcelable?) {
        fragmentEvents.dispatch {
            setOutputValue(result)
        }
    }

}
