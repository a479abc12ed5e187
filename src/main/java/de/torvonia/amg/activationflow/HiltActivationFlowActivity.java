/*
 * Base class for ActivationFlowActivity that wires dependency injection into the activity
 * lifecycle. The constructor registers a context-available listener that calls inject(), which
 * casts the lazily created component to ActivationFlowActivityInjector and fills the activity's
 * fields once. componentManager() creates the ActivityComponentManager under double-checked
 * locking, and view models from the default factory go through the activity factory of the
 * injection library.
 */
package de.torvonia.amg.activationflow;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import androidx.annotation.NonNull;

import de.torvonia.amg.base.core.activity.ActivityScreenContract;
import de.torvonia.amg.base.mvp.MvpActivity;

public abstract class HiltActivationFlowActivity extends MvpActivity implements dagger.hilt.internal.GeneratedComponentManagerHolder {
    /**
     * Volatile so the unlocked null check in componentManager() sees a manager fully published by
     * another thread.
     */
    private volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

    private final Object componentLock = new Object();

    /**
     * A boolean to ensure that {@link #inject()} injects precisely once.
     */
    private boolean injected = false;

    HiltActivationFlowActivity() {
        super();
        // Registering in the constructor fills the fields as soon as the activity's context is
        // available, without subclasses calling inject() themselves.
        setupInjection();
    }

    private void setupInjection() {
        addOnContextAvailableListener(
                new OnContextAvailableListener() {
                    @Override
                    public void onContextAvailable(Context context) {
                        inject();
                    }
                });
    }

    @Override
    public final dagger.hilt.android.internal.managers.ActivityComponentManager componentManager() {
        // Double-checked locking: the outer check skips the lock once the manager exists, and the
        // inner check stops two threads that both saw null from creating two managers.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Creates the component manager. Override this method if a different
     * implementation is needed.
     */
    protected dagger.hilt.android.internal.managers.ActivityComponentManager createComponentManager() {
        return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
    }

    /**
     * Hilt Injection seam - placed in code flow to guarantee injection exactly once.
     */
    protected void inject() {
        // The flag is set before the inject call, so a repeated or re-entrant call never injects
        // twice; if the first injection throws, no later call retries it.
        if (!injected) {
            injected = true;
            ((ActivationFlowActivityInjector) generatedComponent())
                    .inject((ActivationFlowActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }

    @NonNull
    @Override
    public ActivityScreenContract getMenuConfig() {
        return super.getScreenHolder();
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass factory so view models with injection bindings are created by the
        // component while others still go to the original factory.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(
                this, super.getDefaultViewModelProviderFactory());
    }
}
