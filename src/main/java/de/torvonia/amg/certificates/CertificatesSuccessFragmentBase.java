/*
 * Adds dependency injection to an abstract fragment built on SnackbarMvpBase. Each onAttach
 * overload wraps the host context once and then calls inject. inject casts the lazily created
 * fragment component to CertificatesSuccessFragmentInjector and fills the concrete
 * CertificatesSuccessFragment. getContext and onGetLayoutInflater expose the wrapped context, and
 * the ViewModel factory is wrapped likewise. getUiState delegates to getScreen.
 */
package de.torvonia.amg.certificates;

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

import de.torvonia.amg.base.core.fragment.FragmentView;

public abstract class CertificatesSuccessFragmentBase extends SnackbarMvpBase implements GeneratedComponentManagerHolder {
    /**
     * Built once on first attach and returned by getContext instead of the host context.
     */
    private ContextWrapper componentContext;
    /**
     * Volatile so the unlocked check in componentManager sees a fully constructed manager.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();
    private boolean disableGetContext;
    /**
     * Guards inject so the component fills the fragment only once.
     */
    private boolean injected = false;

    private void initializeInjection() {
        // Later calls keep the wrapper and flag from the first attach.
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
        // A null wrapper means this is the first attach; otherwise the same activity instance is
        // required, so reattaching to another activity fails here.
        boolean sameActivity = existingContext == null || FragmentComponentManager.findActivity(existingContext) == activity;
        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initializeInjection();
        this.inject();
    }

    @Override
    @CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);
        // If one attach reaches both overloads, the second inject call is a no-op.
        this.initializeInjection();
        this.inject();
    }

    @Override
    @org.jetbrains.annotations.NotNull
    public FragmentView getUiState() {
        // Returns the getScreen result unchanged; the annotation promises callers a non-null
        // value.
        return getScreen();
    }

    @Override
    public final FragmentComponentManager componentManager() {
        if (this.componentManager == null) {
            // The lock is taken only while the manager is null, and the inner check prevents a
            // second manager.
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
            // Set before the component call, so a reentrant inject returns at once.
            this.injected = true;
            ((CertificatesSuccessFragmentInjector)this.generatedComponent()).inject((CertificatesSuccessFragment) UnsafeCasts.unsafeCast(this));
        }

    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated here get a context that can reach the fragment component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        return this.componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // Without a host context this returns null, unless the flag was read as disabled; then the
        // wrapper from first attach is returned.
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
