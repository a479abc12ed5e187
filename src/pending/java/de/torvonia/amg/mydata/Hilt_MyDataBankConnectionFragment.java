package de.torvonia.amg.mydata;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.m1_2;

import de.torvonia.amg.base.core.fragment.FragmentView;
import de.torvonia.amg.base.mvp.MvpFragment2;

/**
 * Base class for MyDataBankConnectionFragment. It wraps the host context and runs member injection
 * once, from whichever attach override runs first.
 */
public abstract class Hilt_MyDataBankConnectionFragment extends MvpFragment2 implements c7.d_2 {

    private ContextWrapper contextWrapper;
    private boolean disableGetContext;

    private volatile dagger.hilt.android.internal.managers.g_2 componentManager;


    private final Object componentManagerLock = new Object();

    private boolean injected = false;

    /**
     * The wrapper is built only once. Later calls keep the first wrapper and the flag that was
     * read from that same context.
     */
    private void initializeComponentContext() {
        if (contextWrapper == null) {
            contextWrapper = dagger.hilt.android.internal.managers.g_2.b(super.t5(), this);
            disableGetContext = dagger.hilt.android.flags.a_2.a(super.t5());
        }
    }

    @Override
    @androidx.annotation.i_2
    @androidx.annotation.l0_2
    public void B6(Activity activity) {
        super.B6(activity);
        ContextWrapper wrappedActivity = this.contextWrapper;
        // Fails when a wrapper already exists and unwraps to a different activity, meaning this
        // fragment instance was attached to a second host.
        c7.f_2.d(wrappedActivity == null || dagger.hilt.android.internal.managers.g_2.d(wrappedActivity) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        // Both attach overrides end with these two calls. The guards inside each helper turn the
        // second run into a no-op.
        initializeComponentContext();
        injectIfNecessary();
    }

    @Override
    @androidx.annotation.i_2
    public void C6(Context context) {
        super.C6(context);
        initializeComponentContext();
        injectIfNecessary();
    }

    @fk.h_2
    @Override
    public FragmentView getUiState() {
        return super.getFragmentView();
    }

    @Override
    public final dagger.hilt.android.internal.managers.g_2 A4() {
        // Double-checked locking. The volatile field keeps the unlocked read safe, and the inner
        // check stops a second manager from being created.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected dagger.hilt.android.internal.managers.g_2 createComponentManager() {
        return new dagger.hilt.android.internal.managers.g_2(this);
    }


    protected void injectIfNecessary() {
        // The flag is set before the inject call, so a second attach never injects again, even
        // after a failed attempt.
        if (!injected) {
            injected = true;
            ((MyDataBankConnectionFragmentInjector) b3()).inject((MyDataBankConnectionFragment) c7.i_2.a(this));
        }
    }

    @Override
    public LayoutInflater O6(Bundle savedInstanceState) {
        LayoutInflater inflater = super.O6(savedInstanceState);
        // The inflater is cloned onto a context built from it and this fragment. Views inflated
        // here see that context instead of the plain one.
        return inflater.cloneInContext(dagger.hilt.android.internal.managers.g_2.c(inflater, this));
    }

    @Override
    public final Object b3() {
        return A4().b3();
    }

    @Override
    public Context t5() {
        // disableGetContext stays false until the first wrap, so while super.t5() is null this
        // returns null instead of wrapping null. Once the flag was read as true, the cached
        // wrapper is returned even if super.t5() is null.
        if (super.t5() == null && !disableGetContext) {
            return null;
        }
        initializeComponentContext();
        return contextWrapper;
    }

    @Override
    public m1_2.b_2 u3() {
        return dagger.hilt.android.internal.lifecycle.a_2
                .b(this, super.u3());
    }
}
