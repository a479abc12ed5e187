package de.torvonia.amg.feature.passwordforgotten.codesupport;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.i_2;
import androidx.annotation.l0_2;
import androidx.lifecycle.m1_2;

import dagger.hilt.android.internal.managers.g_2;

import de.torvonia.amg.base.mvvm.MvvmFragment;

/**
 * Hilt base class of {@link CodeSupportFragment}.
 */
public abstract class CodeSupportBaseFragment extends MvvmFragment implements c7.d_2 {
  /**
   * Stays null until ensureComponentContext runs. t5() and B6 treat null as meaning not yet
   * created.
   */
  private ContextWrapper contextWrapper;

  /**
   * Computed once from the original context. When false, t5() returns null while super's context
   * is still null.
   */
  private boolean injectedContextFlag;

  private volatile g_2 componentManager;

  private final Object componentLock = new Object();

  private boolean injected  = false;

  @Override
  public final g_2 A4() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Creates a new component manager that is used to provide the Dagger component.
   */
  protected g_2 createComponentManager() {
    return new g_2(this);
  }

  private void ensureComponentContext() {
    if (contextWrapper == null) {
      // The null check makes the wrapper and flag get computed only on the first attach.
      this.contextWrapper = g_2.b(super.t5(), this);
      injectedContextFlag = dagger.hilt.android.flags.a_2.a(super.t5());
    }
  }

  @Override
  @i_2
  @l0_2
  public void B6(Activity activity) {
    super.B6(activity);
    ContextWrapper contextWrapper = this.contextWrapper;
    // Fails on a second attach to a different activity, since the stored wrapper would still point
    // at the first one.
    c7.f_2.d(contextWrapper == null || g_2.d(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    // The wrapper must exist before injection. Both attach overloads inject, and the injected flag
    // makes the second call do nothing.
    ensureComponentContext();
    injectFragment();
  }

  @Override
  @i_2
  public void C6(Context context) {
    super.C6(context);
    ensureComponentContext();
    injectFragment();
  }

  @Override
  public LayoutInflater O6(Bundle savedInstanceState) {
    LayoutInflater cloned = super.O6(savedInstanceState);
    // The inflater is cloned with the context from g_2.c, so views inflated by this fragment use
    // it instead of the plain inflater's context.
    return cloned.cloneInContext(g_2.c(cloned, this));
  }

  protected void injectFragment() {
    if (!injected) {
      injected = true;
      CodeSupportFragmentInjector codeSupportFragmentInjector = ((CodeSupportFragmentInjector) b3());
      codeSupportFragmentInjector.inject(((CodeSupportFragment) c7.i_2.a(this)));
    }
  }

  @Override
  public final Object b3() {
    return A4().b3();
  }

  @Override
  public Context t5() {
    // Before attach, super's context is null. Unless the flag is set, this returns null instead of
    // building a wrapper from a null context.
    if (super.t5() == null && !injectedContextFlag) {
      return null;
    }
    ensureComponentContext();
    return contextWrapper;
  }

  @Override public m1_2.b_2 u3() {
    return dagger.hilt.android.internal.lifecycle.a_2.b(this, super.u3());
  }
}
