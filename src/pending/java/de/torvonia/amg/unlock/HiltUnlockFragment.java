package de.torvonia.amg.unlock;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.l0_2;
import androidx.lifecycle.m1_2;

import de.torvonia.amg.base.mvvm.MvvmFragment;
import c7.Preconditions;

public abstract class HiltUnlockFragment extends MvvmFragment implements c7.d_2 {
  private ContextWrapper contextWrapper;

  private boolean disableContextWrapping;

  /**
   * contextWrapper is created once from super.t5() and reused. disableContextWrapping is fixed at
   * that same moment.
   */
  private void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = dagger.hilt.android.internal.managers.g_2.b(super.t5(), this);
      disableContextWrapping = dagger.hilt.android.flags.a_2.a(super.t5());
    }
  }

  @Override
  @androidx.annotation.i_2
  @l0_2
  public void B6(Activity activity) {
    super.B6(activity);
    ContextWrapper wrappedContext = contextWrapper;
    // A second B6 call must carry the activity that g_2.d finds in the cached wrapper. A different
    // activity fails checkState.
    Preconditions.checkState(wrappedContext == null
            || dagger.hilt.android.internal.managers.g_2.d(wrappedContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
            + " should not be retained.");
    // The wrapper exists before injectIfNeeded runs, so t5() returns it during injection.
    ensureContextWrapper();
    injectIfNeeded();
  }

  @Override
  @androidx.annotation.i_2
  public void C6(Context context) {
    super.C6(context);
    ensureContextWrapper();
    injectIfNeeded();
  }


  @Override
  public LayoutInflater O6(Bundle savedInstanceState) {
    LayoutInflater layoutInflater = super.O6(savedInstanceState);
    // Cloning leaves the inflater from super.O6 untouched. Only the returned copy uses the context
    // from g_2.c.
    return layoutInflater.cloneInContext(dagger.hilt.android.internal.managers.g_2.c(layoutInflater, this));
  }

  private volatile dagger.hilt.android.internal.managers.g_2 fragmentComponentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  @Override
  public final dagger.hilt.android.internal.managers.g_2 componentManager() {
    // Double-checked locking, so createComponentManager is called at most once per fragment.
    if (fragmentComponentManager == null) {
      synchronized (componentLock) {
        if (fragmentComponentManager == null) {
          fragmentComponentManager = createComponentManager();
        }
      }
    }
    return fragmentComponentManager;
  }

  protected dagger.hilt.android.internal.managers.g_2 createComponentManager() {
    return new dagger.hilt.android.internal.managers.g_2(this);
  }

  protected void injectIfNeeded() {
    if (!injected) {
      // The flag is set before inject, so the B6 and C6 paths inject only once between them. A
      // throwing inject is not retried.
      injected = true;
      ((UnlockFragmentEntryPoint) generatedComponent()).inject(((UnlockAppFragment) c7.i_2.a(this)));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context t5() {

    // This returns null only if super.t5() is null and disableContextWrapping is false. In every
    // other case it returns the cached wrapper, created on first use.
    if (super.t5() == null && !disableContextWrapping) {
      return null;
    } else {
      ensureContextWrapper();
      return contextWrapper;
    }
  }

  @Override
  public m1_2.b_2 u3() {

    return dagger.hilt.android.internal.lifecycle.a_2.b(this, super.u3());
  }
}
