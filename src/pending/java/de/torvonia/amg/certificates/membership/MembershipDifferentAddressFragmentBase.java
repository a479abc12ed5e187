package de.torvonia.amg.certificates.membership;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.m1_2;

import c7.f_2;

import dagger.hilt.android.internal.managers.g_2;

import de.torvonia.amg.base.core.fragment.FragmentView;

import de.torvonia.amg.certificates.SnackbarMvpBase;

import fk.h_2;

/**
 * Base for MembershipDifferentAddressFragment. inject casts to that type and to
 * MembershipDifferentAddressFragmentComponent, so both must match.
 */
public abstract class MembershipDifferentAddressFragmentBase extends SnackbarMvpBase implements c7.d_2 {
    private ContextWrapper contextWrapper;

    // Both attach callbacks set up the context wrapper and inject the fragment.
    @Override
    @androidx.annotation.i_2
    @androidx.annotation.l0_2
    public void B6(Activity activity) {
        super.B6(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // Passes only when no wrapper exists yet, or when g_2.d of the existing wrapper is this
        // same activity. A second attach with a different activity fails here.
        f_2.d(
                contextWrapper == null || g_2.d(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        // The wrapper is set up before inject. Both steps are guarded, so a repeated attach
        // neither rebuilds nor re-injects.
        initContext();
        inject();
    }

    @Override
    @androidx.annotation.i_2
    public void C6(Context context) {
        super.C6(context);
        // Same guarded steps as B6, but without the activity check.
        initContext();
        inject();
    }

    @Override
    @h_2
    public FragmentView getUiState() {
        return super.getScreen();
    }

    /** {@inheritDoc} */
    @Override
    public final g_2 A4() {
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
    protected g_2 createComponentManager() {
        return new g_2(this);
    }

    private volatile g_2 componentManager;

    private final Object componentManagerLock = new Object();

    private boolean injected = false;
    private boolean hasContextFlag;

    /** Inject the Fragment when it is attached to its parent Activity. */
    protected void inject() {
        // The flag is set before injecting and never reset, so injection runs at most once. If it
        // throws, it is not retried.
        if (!injected) {
            injected = true;
            ((MembershipDifferentAddressFragmentComponent) b3()).injectDifferentAddress((MembershipDifferentAddressFragment) c7.i_2.a(this));
        }
    }

    /** Helper method to ensure {@link #contextWrapper} is properly initialized. */
    private void initContext() {
        if (contextWrapper == null) {
            // Wrapper and flag are fixed by the context at the first call. Later changes are
            // ignored.
            contextWrapper = g_2.b(super.t5(), this);
            hasContextFlag = dagger.hilt.android.flags.a_2.a(super.t5());
        }
    }

    @Override
    public LayoutInflater O6(Bundle savedInstanceState) {
        LayoutInflater baseInflater = super.O6(savedInstanceState);
        return baseInflater.cloneInContext(g_2.c(baseInflater, this));
    }

    /** Returns the generated component used by this fragment to inject itself. */
    @Override
    public final Object b3() {
        return A4().b3();
    }

    /** Returns the wrapped context; null while detached unless {@link #hasContextFlag} is set. */
    @Override
    public Context t5() {
        // Returns null only while super.t5 is null and the flag is unset. Otherwise it returns the
        // cached wrapper.
        if (super.t5() == null && !hasContextFlag) {
            return null;
        }
        initContext();
        return contextWrapper;
    }

    /**
     * Returns the default view model factory wrapped by Hilt's default view model factories.
     */
    @Override
    public m1_2.b_2 u3() {
        return dagger.hilt.android.internal.lifecycle.a_2.b(this, super.u3());
    }
}
