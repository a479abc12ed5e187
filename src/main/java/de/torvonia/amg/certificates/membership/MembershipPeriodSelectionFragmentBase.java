package de.torvonia.amg.certificates.membership;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import de.torvonia.amg.base.core.fragment.FragmentView;

import de.torvonia.amg.certificates.SnackbarMvpBase;

import org.jetbrains.annotations.NotNull;

/**
 * Base for PeriodSelectionFragment. inject casts to that type and to
 * MembershipPeriodSelectionFragmentComponent, so both must match.
 */
public abstract class MembershipPeriodSelectionFragmentBase extends SnackbarMvpBase implements dagger.hilt.internal.GeneratedComponentManagerHolder {
    private ContextWrapper contextWrapper;

    // Both attach callbacks set up the context wrapper and inject the fragment.
    @Override
    @androidx.annotation.CallSuper
    @androidx.annotation.MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // Passes only when no wrapper exists yet, or when FragmentComponentManager.findActivity of the existing wrapper is this
        // same activity. A second attach with a different activity fails here.
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        // The wrapper is set up before inject. Both steps are guarded, so a repeated attach
        // neither rebuilds nor re-injects.
        initContext();
        inject();
    }

    @Override
    @androidx.annotation.CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);
        // Same guarded steps as onAttach(Activity), but without the activity check.
        initContext();
        inject();
    }

    @Override
    @NotNull
    public FragmentView getUiState() {
        return getScreen();
    }

    /** {@inheritDoc} */
    @Override
    public final FragmentComponentManager componentManager() {
        // Double-checked locking. volatile makes the unlocked read see a finished object. The
        // inner null test stops two threads from each creating one.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Creates the component manager.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    private volatile FragmentComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    private boolean injected = false;
    private boolean hasContextFlag;

    /** Inject the Fragment when it is attached to its parent Activity. */
    protected void inject() {
        // The flag is set before injecting and never reset, so injection runs at most once. If it
        // throws, it is not retried.
        if (!injected) {
            injected = true;
            ((MembershipPeriodSelectionFragmentComponent) generatedComponent()).inject((PeriodSelectionFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }

    /** Helper method to ensure {@link #contextWrapper} is properly initialized. */
    private void initContext() {
        if (contextWrapper == null) {
            // Wrapper and flag are fixed by the context at the first call. Later changes are
            // ignored.
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hasContextFlag = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater baseInflater = super.onGetLayoutInflater(savedInstanceState);
        return baseInflater.cloneInContext(FragmentComponentManager.createContextWrapper(baseInflater, this));
    }

    /** Returns the generated component used by this fragment to inject itself. */
    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    /** Returns the wrapped context; null while detached unless {@link #hasContextFlag} is set. */
    @Override
    public Context getContext() {
        // Returns null only while super.t5 is null and the flag is unset. Otherwise it returns the
        // cached wrapper.
        if (super.getContext() == null && !hasContextFlag) {
            return null;
        }
        initContext();
        return contextWrapper;
    }

    /**
     * Returns the default view model factory wrapped by Hilt's default view model factories.
     */
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
