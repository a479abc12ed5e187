/*
 * Injects MyDataActivity's members once the activity has a context, using an activity component
 * that is built lazily. The constructor registers a context-available listener that calls
 * inject(). inject() asks componentManager() for the generated component, casts it to
 * MyDataActivityInjector and passes the activity in. The manager is created on first use under
 * componentManagerLock. getDefaultViewModelProviderFactory hands the platform factory to Hilt as
 * its fallback.
 */
package de.torvonia.amg.mydata;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import de.torvonia.amg.base.core.activity.BaseActivity;

/**
 * Base class for MyDataActivity. The constructor registers a callback whose onContextAvailable(Context) runs
 * inject(), so the injected fields are set by that callback rather than by subclasses.
 */
public abstract class Hilt_MyDataActivity extends BaseActivity implements dagger.hilt.internal.GeneratedComponentManagerHolder {

    /**
     * Written once under componentManagerLock; volatile so the unlocked null check in
     * componentManager() sees a fully built manager.
     */
    private volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;


    private final Object componentManagerLock = new Object();


    /**
     * Plain field with no lock, so inject() relies on being called from the context-available
     * callback on one thread.
     */
    private boolean injected = false;

    Hilt_MyDataActivity() {
        super();

        registerInjection();
    }

    private void registerInjection(){
        addOnContextAvailableListener(new androidx.activity.contextaware.OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                // Runs inside the callback because the activity component needs the activity to be
                // attached to a context first.
                inject();
            }
        });
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
                .getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final dagger.hilt.android.internal.managers.ActivityComponentManager componentManager() {
        // The first check skips the lock once the manager exists; the recheck inside the lock
        // stops two threads that both saw null from each building a manager.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected dagger.hilt.android.internal.managers.ActivityComponentManager createComponentManager() {
        return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
    }

    protected void inject() {
        // The flag is set before injecting, so a second call returns at once and fields are never
        // injected twice.
        if (!injected) {
            injected = true;
            ((MyDataActivityInjector) generatedComponent()).inject((MyDataActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }
}
