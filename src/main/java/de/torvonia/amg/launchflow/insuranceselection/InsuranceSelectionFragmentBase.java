/*
 * Lets the insurance selection fragment take part in Hilt injection. On attach, the host context
 * is wrapped once in a component-aware wrapper, and the fragment is then injected a single time
 * through InsuranceSelectionFragmentEntryPoint. componentManager() lazily builds one
 * FragmentComponentManager, which generatedComponent() and inject() both use. getContext() and
 * onGetLayoutInflater() return wrapped contexts, so code and inflated views reach the same
 * fragment component.
 */
package de.torvonia.amg.launchflow.insuranceselection;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import de.torvonia.amg.base.mvvm.MvvmFragment;

/**
 * Subclasses must be InsuranceSelectionFragment, because inject() casts this to that type and any
 * other subclass fails there.
 */
public abstract class InsuranceSelectionFragmentBase extends MvvmFragment implements dagger.hilt.internal.GeneratedComponentManagerHolder {
    /**
     * Built lazily in componentManager() under componentLock. It is volatile so the unlocked first check sees a
     * fully built manager.
     */
    private volatile FragmentComponentManager component;
    private final Object componentLock = new Object();
    /**
     * Captured together with componentContext. When true, getContext() keeps returning the wrapper
     * even after the host context is gone.
     */
    private boolean disableGetContext;
    private ContextWrapper componentContext;
    /**
     * Set before the entry point is called, so repeated attaches inject only once and a failed
     * injection is not retried.
     */
    private boolean injected = false;

    // Wraps the host context once, so that the fragment component can be resolved from it.
    private void injectIfNeeded() {
        // The null check wraps only once per instance, so later attaches reuse the first wrapper.
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    @CallSuper
    @MainThread
    public void onAttach(final Activity activity) {
        super.onAttach(activity);
        final ContextWrapper componentContext = this.componentContext;
        // A wrapper that already exists must lead back to this same activity. A fragment
        // reattached to another activity fails here instead of keeping a stale component.
        dagger.hilt.internal.Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.injectIfNeeded();
        // Both onAttach overloads reach this point, and the injected flag absorbs any repeated
        // call.
        this.inject();
    }

    @Override
    @CallSuper
    public void onAttach(final Context componentContext) {
        super.onAttach(componentContext);
        this.injectIfNeeded();
        this.inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(final Bundle bundle) {
        final LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Views inflated by this fragment get a context that wraps both the inflater and the
        // fragment, so their lookups resolve to the fragment component.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // The unlocked read skips locking once the manager is built. The locked re-read stops two
        // racing threads from creating two managers.
        if (this.component == null) {
            synchronized (this.componentLock) {
                if (this.component == null) {
                    this.component = this.createComponentManager();
                }
            }
        }
        return this.component;
    }

    /**
     * componentManager() calls this only while no manager is stored.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    protected void inject() {
        if (!this.injected) {
            this.injected = true;
            ((InsuranceSelectionFragmentEntryPoint) this.generatedComponent()).injectFragment((InsuranceSelectionFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return this.componentManager().generatedComponent();
    }

    // Once detached, no context is reported unless the get-context fix is disabled.
    @Override
    public Context getContext() {
        // Example: after detach, super.getContext() is null, and with the flag false this returns
        // null instead of the old wrapper.
        if (super.getContext() == null && !this.disableGetContext) {
            return null;
        }
        this.injectIfNeeded();
        return this.componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hands the framework's default factory to Hilt's fragment factory and uses the result as
        // this fragment's default.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
