package de.torvonia.amg.studentcertificate.universityinput;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.i_2;
import androidx.annotation.l0_2;
import androidx.lifecycle.m1_2;

import de.torvonia.amg.base.mvvm.MvvmFragment;
import c7.Preconditions;
import dagger.hilt.android.internal.managers.g_2;

public abstract class HiltUniversityInputFragment extends MvvmFragment implements c7.d_2 {
  private ContextWrapper contextWrapper;

  private boolean disableContextWrapping;

  /**
   * contextWrapper is built once from super.t5() and then kept. disableContextWrapping is read at
   * the same moment and is not changed afterwards.
   */
  private void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = g_2.b(super.t5(), this);
      disableContextWrapping = dagger.hilt.android.flags.a_2.a(super.t5());
    }
  }

  @Override
  @i_2
  @l0_2
  public void B6(Activity activity) {
    super.B6(activity);
    ContextWrapper wrappedContext = contextWrapper;
    // A repeated B6 call must bring the same activity that g_2.d finds in the cached wrapper. Any
    // other activity fails checkState with the message below.
    Preconditions.checkState(wrappedContext == null
            || g_2.d(wrappedContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
            + " should not be retained.");
    // This runs before injectIfNeeded, so t5() already returns the cached wrapper while injection
    // runs.
    ensureContextWrapper();
    injectIfNeeded();
  }

  @Override
  @i_2
  public void C6(Context context) {
    super.C6(context);
    ensureContextWrapper();
    injectIfNeeded();
  }


  @Override
  public LayoutInflater O6(Bundle savedInstanceState) {
    LayoutInflater layoutInflater = super.O6(savedInstanceState);
    // The inflater is cloned, so only the returned copy uses the context from g_2.c. The inflater
    // from super.O6 stays as it was.
    return layoutInflater.cloneInContext(g_2.c(layoutInflater, this));
  }

  private volatile g_2 fragmentComponentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  @Override
  public final g_2 componentManager() {
    // Double-checked locking, so createComponentManager runs at most once.
    if (fragmentComponentManager == null) {
      synchronized (componentLock) {
        if (fragmentComponentManager == null) {
          fragmentComponentManager = createComponentManager();
        }
      }
    }
    return fragmentComponentManager;
  }

  protected g_2 createComponentManager() {
    return new g_2(this);
  }

  protected void injectIfNeeded() {
    if (!injected) {
      // The flag is set first, so the B6 and C6 paths together inject only once. A throwing inject
      // is not retried.
      injected = true;
      ((UniversityInputEntryPoint) generatedComponent()).inject(((UniversityInputFragment) c7.i_2.a(this)));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context t5() {

    // This returns null only when super.t5() is null and disableContextWrapping is false.
    // Otherwise it returns the cached wrapper, building it on first use.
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
