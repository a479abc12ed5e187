/*
 * Adds dependency injection to an abstract dialog fragment. On attach, initializeInjection wraps
 * the host context once, and inject fills the concrete SslErrorDialogFragment through
 * SslErrorDialogFragmentInjector. That injector is cast from the component that componentManager
 * creates lazily. getContext, onGetLayoutInflater and the ViewModel factory all hand out the
 * wrapped or wrapped-factory form, so lookups reach the fragment component. The injected flag
 * limits injection to one run per instance.
 */
package de.torvonia.amg.base.core.dialogs;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class SslErrorDialogFragmentBase extends DialogFragment implements GeneratedComponentManagerHolder {
    /**
     * Created on the first initializeInjection call and kept from then on; getContext returns this
     * wrapper rather than the raw host context.
     */
    private ContextWrapper componentContext;
    /**
     * Volatile so the unlocked null check in componentManager sees a fully constructed manager.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();
    private boolean disableGetContext;
    private boolean injected = false;

    SslErrorDialogFragmentBase() {
    }

    SslErrorDialogFragmentBase(int contentLayoutId) {
        super(contentLayoutId);
    }

    private void initializeInjection() {
        // Only the first call builds the wrapper and reads the flag; later attaches reuse both
        // values.
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }

    }

    @Override
    @CallSuper
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper existingContext = this.componentContext;
        // A null wrapper means this is the first attach; otherwise the wrapper's activity must be
        // the same instance, so reattaching to a new activity fails the check.
        boolean sameActivity = existingContext == null || FragmentComponentManager.findActivity(existingContext) == activity;
        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initializeInjection();
        this.inject();
    }

    @Override
    @CallSuper
    public void onAttach(Context context) {
        // If one attach reaches both overloads, the injected flag turns the second inject call
        // into a no-op.
        super.onAttach(context);
        this.initializeInjection();
        this.inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning the inflater onto a wrapped context lets views inflated by this fragment reach
        // the fragment component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final FragmentComponentManager componentManager() {
        if (this.componentManager == null) {
            // The lock is taken only while the manager is still null, and the inner check stops
            // two threads from each creating a manager.
            synchronized(this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = this.createComponentManager();
                }
            }
        }

        return this.componentManager;
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    protected void inject() {
        if (!this.injected) {
            // The flag is set before the component call, so a reentrant call returns at once.
            this.injected = true;
            ((SslErrorDialogFragmentInjector)this.generatedComponent()).inject((SslErrorDialogFragment) UnsafeCasts.unsafeCast(this));
        }

    }

    @Override
    public final Object generatedComponent() {
        return this.componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // With no host context this returns null, unless the flag was read as disabled; in that
        // case the wrapper built at first attach is returned.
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
}
