/*
 * Tracks which activity is current by reacting to activity lifecycle callbacks, and hands out that
 * activity or, when there is none, the application context. Created and resumed activities are
 * kept in two lists, and pause and destroy fall back to the last remaining entry. The callbacks
 * change this shared state and the getters only read it, so callers see whatever the latest
 * callback left behind.
 */
package de.torvonia.amg.base.core.activity

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import app.touch.WindowCallbackWrapper
import app2.ActivityLifecycleObserver
import de.torvonia.amg.base.core.domain.AppLogger
import de.torvonia.common.core.ext.TAG

class ActivityTracker(private val application: Application) : ActivityLifecycleObserver {

    private var currentActivity: Activity? = null
    private var resumed: Boolean = false
    private val resumedActivities = mutableListOf<Activity>()
    private val createdActivities = mutableListOf<Activity>()

    /**
     * Logs only when the value really changes, so repeated callbacks for the same activity stay
     * quiet.
     */
    private fun setCurrentActivity(activity: Activity?) {
        if (currentActivity != activity) {
            currentActivity = activity
            AppLogger.w("Current Activity set to ${activity?.TAG}.")
        }
    }

    val context: Context
        get() = currentActivity ?: application.applicationContext

    val fragmentActivity: FragmentActivity?
        get() = currentActivity as? FragmentActivity

    fun <T : Activity> isCurrentActivity(activityClass: Class<T>): Boolean {
        return currentActivity?.javaClass == activityClass
    }

    /**
     * True when zero or one activity has been created and not yet destroyed.
     */
    val isSingleActivity: Boolean
        get() = createdActivities.size <= 1

    val isResumed: Boolean
        get() = resumed

    /**
     * Throws IllegalArgumentException when no activity is current, and logs an error while the
     * message is built.
     */
    fun requireActivity(): Context {
        val activity = currentActivity
        require(activity != null) {
            AppLogger.e("Required activity but it's null.")
        }
        return activity
    }

    fun requireFragmentActivity(): FragmentActivity {
        // Throws ClassCastException if the current activity is not a FragmentActivity.
        return requireActivity() as FragmentActivity
    }

    fun setResumed(resumed: Boolean) {
        this.resumed = resumed
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // The contains check keeps each activity listed at most once.
        if (!createdActivities.contains(activity)) {
            createdActivities.add(activity)
        }
        setCurrentActivity(activity)
        // Touches and keys on the activity's window count as user interaction (inactivity timeout).
        activity.window.callback = WindowCallbackWrapper(activity.window.callback)
    }

    override fun onActivityDestroyed(activity: Activity) {
        if (createdActivities.contains(activity)) {
            createdActivities.remove(activity)
        }
        if (currentActivity == activity) {
            // Example: A is created, then B; when the current B is destroyed, A becomes current;
            // with nothing left it becomes null and context falls back to the application.
            setCurrentActivity(createdActivities.lastOrNull())
        }
    }

    override fun onActivityPaused(activity: Activity) {
        if (resumedActivities.contains(activity)) {
            resumedActivities.remove(activity)
        }
        // Prefer an activity that is still resumed over the one being paused.
        setCurrentActivity(
            if (resumedActivities.isNotEmpty()) {
                resumedActivities.last()
            } else {
                activity
            },
        )
        // Set false on every pause, even while other activities remain in resumedActivities.
        resumed = false
    }

    override fun onActivityResumed(activity: Activity) {
        if (!resumedActivities.contains(activity)) {
            resumedActivities.add(activity)
        }
        setCurrentActivity(activity)
        resumed = true
    }

    override fun onActivityStarted(activity: Activity) {
        // Makes a starting activity current before it resumes.
        setCurrentActivity(activity)
    }
}
