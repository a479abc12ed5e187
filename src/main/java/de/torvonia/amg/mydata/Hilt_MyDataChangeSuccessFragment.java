/*
 * Gives ChangeAddressSuccessFragment, on top of DataChangeBaseFragment, a Hilt fragment component,
 * and injects its members when it attaches. Each onAttach overload first wraps super.getContext()
 * once through initializeComponentContext(), caching the wrapper and the getContext flag. It then
 * calls injectIfNecessary(), which gets the component from a lazily created
 * FragmentComponentManager and injects through MyDataChangeSuccessFragmentInjector. getContext()
 * and onGetLayoutInflater() expose wrapped contexts, so lookups made through them reach the same
 * component.
 */
package de.torvonia.amg.mydata;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import de.torvonia.amg.base.core.fragment.FragmentView;

public abstract class Hilt_MyDataChangeSuccessFragment extends DataChangeBaseFragment implements dagger.hilt.internal.GeneratedComponentManagerHolder {

    /**
     * Assigned only by initializeComponentContext and never reset in this class, so every later
     * getContext() returns this first wrapper.
     */
    private ContextWrapper contextWrapper;
    private boolean disableGetContext;

    private volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;


    private final Object componentManagerLock = new Object();

    private boolean injected = false;

    /**
     * Relies on super.onAttach having run, since it wraps super.getContext(); when the wrapper
     * already exists it returns without touching the flag.
     */
    private void initializeComponentContext() {
        if (contextWrapper == null) {
            contextWrapper = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    @androidx.annotation.CallSuper
    @androidx.annotation.MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrappedActivity = this.contextWrapper;
        // The check passes on the first attach, when the wrapper is null, or when the wrapper's
        // Activity is the one being attached; any other Activity fails before injection.
        dagger.hilt.internal.Preconditions.checkState(wrappedActivity == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(wrappedActivity) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        initializeComponentContext();
        // Injection sits behind the injected flag because both attach overloads may run for one
        // attach.
        injectIfNecessary();
    }

    @Override
    @androidx.annotation.CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        injectIfNecessary();
    }

    @org.jetbrains.annotations.NotNull
    @Override
    public FragmentView getUiState() {
        return getScreen();
    }

    @Override
    public final dagger.hilt.android.internal.managers.FragmentComponentManager componentManager() {
        // The volatile read lets callers skip the lock once the manager exists, and the second
        // null check under the lock prevents a duplicate manager.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected dagger.hilt.android.internal.managers.FragmentComponentManager createComponentManager() {
        return new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
    }


    protected void injectIfNecessary() {
        if (!injected) {
            // The flag flips before the inject call, so at most one injection happens per
            // instance; the cast assumes the concrete class is ChangeAddressSuccessFragment.
            injected = true;
            ((MyDataChangeSuccessFragmentInjector) generatedComponent()).inject((ChangeAddressSuccessFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated with the cloned inflater see a component-aware context wrapped around the
        // original inflater.
        return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // Until the first wrap the flag is false, so an unattached fragment gets null here. Once
        // the flag is true, the cached wrapper is returned even when super.getContext() is null.
        if (super.getContext() == null && !disableGetContext) {
            return null;
        }
        initializeComponentContext();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory is given super's factory to use as its fallback.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
                .getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
