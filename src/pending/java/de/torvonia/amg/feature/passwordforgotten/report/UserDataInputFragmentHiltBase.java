package de.torvonia.amg.feature.passwordforgotten.report;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.l0_2;
import androidx.lifecycle.m1_2;

import de.torvonia.amg.base.core.fragment.FragmentView;

/**
 * B6 and C6 both build the wrapper and inject; the null check and the injected flag make the later
 * of the two calls a no-op.
 */
public abstract class UserDataInputFragmentHiltBase extends de.torvonia.amg.feature.passwordforgotten.BasePasswordForgottenFragment
    implements c7.d_2 {
  private ContextWrapper hiltContextWrapper;

  private boolean contextNeedsFallback;

  @Override
  @androidx.annotation.i_2
  @l0_2
  public void B6(Activity activity) {
    super.B6(activity);
    ContextWrapper hiltContextWrapper = this.hiltContextWrapper;
    // Holds on the first call, when no wrapper exists; afterwards the kept wrapper must resolve to
    // this same activity, because it is never replaced.
    c7.f_2.d(
        hiltContextWrapper == null
            || dagger.hilt.android.internal.managers.g_2.d(hiltContextWrapper) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be"
                + " retained.");
    initializeComponentContext();
    injectFragmentOnce();
  }

  private void initializeComponentContext() {
    // Built once; contextNeedsFallback is read from the context of that moment and never
    // recomputed.
    if (hiltContextWrapper == null) {
      hiltContextWrapper = dagger.hilt.android.internal.managers.g_2.b(super.t5(), this);
      contextNeedsFallback = dagger.hilt.android.flags.a_2.a(super.t5());
    }
  }

  @Override
  @androidx.annotation.i_2
  public void C6(Context context) {
    super.C6(context);
    initializeComponentContext();
    injectFragmentOnce();
  }

  @Override
  @fk.h_2
  public FragmentView getUiState() {
    return super.getScreen();
  }

  // Generated component holder support.
  private volatile dagger.hilt.android.internal.managers.g_2 componentManager;

  private final Object componentLock = new Object();

  @Override
  public final dagger.hilt.android.internal.managers.g_2 A4() {
    // Double-checked locking; volatile guarantees a thread that skips the lock sees the fully
    // built manager.
    if (componentManager == null) {
      synchronized (componentLock) {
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

  // Track if injection has occurred.
  private boolean injected = false;
  protected void injectFragmentOnce() {
    // The flag is set before injecting, so a failed injection is not retried later.
    if (!injected) {
      injected = true;
      ((UserDataInputFragmentInjector) b3())
          .injectPasswordForgottenUserDataInputFragment(
              (PasswordForgottenUserDataInputFragment) c7.i_2.a(this));
    }
  }

  @Override
  public LayoutInflater O6(Bundle savedInstanceState) {
    LayoutInflater inflater = super.O6(savedInstanceState);
    // Returns a clone, so the inflater from super stays unchanged.
    return inflater.cloneInContext(dagger.hilt.android.internal.managers.g_2.c(inflater, this));
  }

  @Override
  public final Object b3() {
    return A4().b3();
  }

  @Override
  public Context t5() {
    // Without the fallback flag, a null base context yields null instead of creating the wrapper
    // early.
    if (super.t5() == null && !contextNeedsFallback) {
      return null;
    }
    initializeComponentContext();
    return hiltContextWrapper;
  }

  @Override
  public m1_2.b_2 u3() {
    return dagger.hilt.android.internal.lifecycle.a_2.b(
        this, super.u3());
  }
}
