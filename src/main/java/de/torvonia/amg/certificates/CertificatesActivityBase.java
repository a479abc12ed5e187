/*
 * Adds dependency injection to an abstract activity built on BaseActivity. The constructor
 * registers a listener, so inject runs when the activity's context becomes available rather than
 * at construction. inject casts the lazily created activity component to
 * CertificatesActivityInjector and fills the concrete CertificatesActivity. The ViewModel factory
 * is wrapped so ViewModels can come from the component.
 */
package de.torvonia.amg.certificates;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import de.torvonia.amg.base.core.activity.BaseActivity;

public abstract class CertificatesActivityBase extends BaseActivity implements GeneratedComponentManagerHolder {
    /**
     * Volatile so the unlocked check in componentManager sees a fully constructed manager.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;

    CertificatesActivityBase() {
        // Injection is deferred to the listener because the component needs a context that does
        // not exist yet during construction.
        this.registerInjectionListener();
    }

    private void registerInjectionListener() {
        this.addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                CertificatesActivityBase.this.inject();
            }
        });
    }

    @Override
    public final Object generatedComponent() {
        return this.componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final ActivityComponentManager componentManager() {
        if (this.componentManager == null) {
            // The lock is taken only while the manager is null, and the second check stops a
            // duplicate manager.
            synchronized(this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = this.createComponentManager();
                }
            }
        }

        return this.componentManager;
    }

    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    protected void inject() {
        if (!this.injected) {
            // Set before the component call, so repeated context callbacks inject only once.
            this.injected = true;
            ((CertificatesActivityInjector)this.generatedComponent()).inject((CertificatesActivity) UnsafeCasts.unsafeCast(this));
        }

    }
}
