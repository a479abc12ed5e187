/*
 * Gives every Application.ActivityLifecycleCallbacks method an empty default body, so an
 * implementer overrides only the lifecycle events it needs and can still be registered with an
 * Application.
 */
package app2

import android.app.Activity
import android.app.Application
import android.os.Bundle

public interface ActivityLifecycleObserver : Application.ActivityLifecycleCallbacks {
    /**
     * The bundle is nullable because an activity created fresh has no saved state.
     */
    public override fun onActivityCreated(activity: Activity, bundle: Bundle?): Unit {
    }

    public override fun onActivityStarted(activity: Activity): Unit {
    }

    public override fun onActivityResumed(activity: Activity): Unit {
    }

    public override fun onActivityPaused(activity: Activity): Unit {
    }

    public override fun onActivityStopped(activity: Activity): Unit {
    }

    public override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle): Unit {
    }

    public override fun onActivityDestroyed(activity: Activity): Unit {
    }
}
