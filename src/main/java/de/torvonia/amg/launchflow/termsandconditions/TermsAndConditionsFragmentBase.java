/*
 * Lets the terms and conditions fragment take part in Hilt injection. Attaching wraps the host
 * context once, and then the fragment is injected a single time through
 * TermsAndConditionsFragmentComponent. One FragmentComponentManager is built lazily in
 * componentManager() and shared by generatedComponent() and inject(). getContext() and
 * onGetLayoutInflater() expose wrapped contexts, so the fragment and its views resolve the same
 * component.
 */
package de.torvonia.amg.launchflow.termsandconditions;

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
 * Subclasses must be TermsAndConditionsFragment, because inject() casts this to that type before
 * injecting.
 */
public abstract class TermsAndConditionsFragmentBase extends MvvmFragment implements dagger.hilt.internal.GeneratedComponentManagerHolder {
    /**
     * Created on the first componentManager() call under componentLock. It is volatile so the double-checked read
     * never sees a partly built manager.
     */
    private volatile FragmentComponentManager component;
    private final Object componentLock = new Object();
    private ContextWrapper componentContext;
    /**
     * Read when the wrapper is built. When true, getContext() still returns the wrapper once the
     * host context is gone.
     */
    private boolean disableGetContext;
    /**
     * Flipped before the component is called, so extra attaches inject only once and a throwing
     * injection is never retried.
     */
    private boolean injected = false;

    // Wraps the host context once, so that the fragment component can be resolved from it.
    private void injectIfNeeded() {
        // The wrapper is built on the first call only, and later attaches keep it.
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
        // An existing wrapper must resolve to this exact activity. Reattaching to a different
        // activity fails here instead of reusing a component from the old one.
        dagger.hilt.internal.Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.injectIfNeeded();
        // Both onAttach overloads reach this point, and the injected flag turns the repeat into a
        // no-op.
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
        // The cloned inflater carries a wrapper of the inflater and this fragment, so inflated
        // views resolve the fragment component.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // The outer check avoids the lock after the first build. The inner check stops racing
        // threads from each building a manager.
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
            ((TermsAndConditionsFragmentComponent) this.generatedComponent()).injectFragment((TermsAndConditionsFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return this.componentManager().generatedComponent();
    }

    // Once detached, no context is reported unless the get-context fix is disabled.
    @Override
    public Context getContext() {
        // Example: once detached, super.getContext() is null, and with the flag false the caller
        // gets null, not the old wrapper.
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
