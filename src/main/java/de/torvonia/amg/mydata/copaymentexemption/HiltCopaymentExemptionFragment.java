/*
 * Compose fragment base class that injects CopaymentExemptionFragment's dependencies on attach and
 * routes context, inflation and view-model creation through its fragment component. onAttach, in
 * either form, builds the context wrapper once and then calls inject(). inject() asks
 * componentManager() for the component, casts it to CopaymentExemptionFragmentInjector and injects
 * this instance. componentManager() creates its manager lazily with double-checked locking, and
 * the injected flag stops a second injection. getContext() returns the stored wrapper rather than
 * the raw host context.
 */
package de.torvonia.amg.mydata.copaymentexemption;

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

import de.torvonia.amg.base.compose.ComposeFragment;
import de.torvonia.amg.base.core.fragment.FragmentView;

public abstract class HiltCopaymentExemptionFragment extends ComposeFragment implements dagger.hilt.internal.GeneratedComponentManagerHolder {
    /**
     * Wraps the host context seen on first attach; it is never replaced, so it stays tied to that
     * activity.
     */
    private ContextWrapper contextWrapper;

    private boolean disableGetContextFix;

    private volatile FragmentComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    private boolean injected = false;

    @Override
    @CallSuper
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // The wrapper may already exist from an earlier attach; if so, its activity must be the
        // one passed now, otherwise the check throws instead of mixing two activities.
        dagger.hilt.internal.Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeContext();
        inject();
    }

    private void initializeContext() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    @CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeContext();
        inject();
    }

    @Override
    @org.jetbrains.annotations.NotNull
    public FragmentView getUiState() {
        // The UI state is the compose screen.
        return getScreen();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // The clone uses a wrapper built from the inflater's own context, so views inflated for
        // this fragment get a fragment-bound context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final FragmentComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    protected void inject() {
        if (!injected) {
            // Set first, so when both onAttach overloads run, only the first inject() call
            // actually injects.
            injected = true;
            ((CopaymentExemptionFragmentInjector) generatedComponent()).inject(((CopaymentExemptionFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this)));
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeContext();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
