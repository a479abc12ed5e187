/*
 * Adds dependency injection to an abstract fragment built on BaseFragment. Each onAttach overload
 * wraps the host context once in initializeInjection and then calls inject. inject casts the
 * lazily created fragment component to ResultScreenFragmentInjector and fills the concrete
 * ResultScreenFragment. getContext and onGetLayoutInflater expose the wrapped context, and the
 * ViewModel factory is wrapped so ViewModels can come from the component.
 */
package de.torvonia.amg.base.core.fragment;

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
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class ResultScreenFragmentBase extends BaseFragment implements GeneratedComponentManagerHolder {
    /**
     * Set once on first attach; returned by getContext in place of the host context.
     */
    private ContextWrapper componentContext;
    /**
     * Volatile for the unlocked first check in componentManager.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();
    private boolean disableGetContext;
    /**
     * Guards inject so the component is asked only once per instance.
     */
    private boolean injected = false;

    private void initializeInjection() {
        // Later calls keep the wrapper and flag from the first attach.
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }

    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    @CallSuper
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper existingContext = this.componentContext;
        // A null wrapper means this is the first attach; otherwise the same activity instance is
        // required, so reuse under a new activity fails here.
        boolean sameActivity = existingContext == null || FragmentComponentManager.findActivity(existingContext) == activity;
        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initializeInjection();
        this.inject();
    }

    @Override
    @CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);
        // If both overloads run for one attach, the second inject returns at once.
        this.initializeInjection();
        this.inject();
    }

    protected void inject() {
        if (!this.injected) {
            // Set before the component call, so reentry cannot inject twice.
            this.injected = true;
            ((ResultScreenFragmentInjector)this.generatedComponent()).inject((ResultScreenFragment) UnsafeCasts.unsafeCast(this));
        }

    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated by this fragment get a context that reaches the fragment component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        return this.componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // Without a host context this returns null, unless the flag was read as disabled; then the
        // earlier wrapper is returned.
        if (super.getContext() == null && !this.disableGetContext) {
            return null;
        }
        this.initializeInjection();
        return this.componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final FragmentComponentManager componentManager() {
        if (this.componentManager == null) {
            // The lock is taken only while the manager is still null, and the second check stops a
            // duplicate manager.
            synchronized(this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = this.createComponentManager();
                }
            }
        }

        return this.componentManager;
    }
}
