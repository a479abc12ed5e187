/*
 * Adds a Hilt fragment component to MyDataWelreniaDataFragment and wires it into attach, context
 * and inflation. On attach, initializeComponentContext() wraps super.getContext() a single time
 * and records the getContext flag. injectIfNecessary() then obtains the component from a
 * FragmentComponentManager created under a lock on first use and passes the fragment to
 * MyDataWelreniaDataFragmentInjector. Later getContext() calls return the stored wrapper, and the
 * inflater and ViewModel factory are likewise routed through Hilt.
 */
package de.torvonia.amg.mydata;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import de.torvonia.amg.base.core.fragment.FragmentView;
import de.torvonia.amg.base.mvp.MvpFragment2;

/**
 * Base class for MyDataWelreniaDataFragment. It wraps the host context and runs member injection
 * once, from whichever attach override runs first.
 */
public abstract class Hilt_MyDataWelreniaDataFragment extends MvpFragment2 implements dagger.hilt.internal.GeneratedComponentManagerHolder {

    /**
     * Holds the wrapper from the first initializeComponentContext call; this class never replaces
     * or clears it, so a reattached fragment keeps the first wrapper.
     */
    private ContextWrapper contextWrapper;
    private boolean disableGetContext;

    private volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;


    private final Object componentManagerLock = new Object();

    private boolean injected = false;

    /**
     * Must come after super.onAttach since it wraps super.getContext(); with the wrapper already
     * present it changes nothing.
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
        // Throws when the stored wrapper points to another Activity; on the first attach the
        // wrapper is null and the check passes.
        dagger.hilt.internal.Preconditions.checkState(wrappedActivity == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(wrappedActivity) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        initializeComponentContext();
        // Both overloads can run during one attach; the injected flag makes the second call a
        // no-op.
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
        // The volatile field lets later calls skip locking, and the recheck under the lock keeps
        // creation to one manager.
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
            // Set before injecting so repeats are skipped; the cast expects the concrete class to
            // be MyDataWelreniaDataFragment.
            injected = true;
            ((MyDataWelreniaDataFragmentInjector) generatedComponent()).inject((MyDataWelreniaDataFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated with the clone see a wrapper around the inflater's context that can reach
        // the fragment component.
        return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // disableGetContext is false until the first wrap, so while super.getContext() is null this
        // returns null. After the flag was read as true, the cached wrapper is returned even for a
        // null super.getContext().
        if (super.getContext() == null && !disableGetContext) {
            return null;
        }
        initializeComponentContext();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory receives super's default factory as the one it delegates to.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
                .getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
