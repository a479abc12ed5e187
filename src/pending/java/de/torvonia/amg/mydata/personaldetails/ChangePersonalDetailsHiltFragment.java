package de.torvonia.amg.mydata.personaldetails;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.l0_2;
import androidx.lifecycle.m1_2;

import dagger.hilt.android.internal.managers.g_2;

import de.torvonia.amg.base.core.fragment.FragmentView;
import de.torvonia.amg.mydata.DataChangeBaseFragment;

import fk.h_2;

/**
 * inject() uses SubmitChangePersonalDetailsInjector and casts to
 * SubmitChangePersonalDetailsFragment, so only that subclass works; others fail the cast.
 */
public abstract class ChangePersonalDetailsHiltFragment extends DataChangeBaseFragment implements c7.d_2 {
  /** The component manager, created lazily in {@link #A4()}. */
  private volatile g_2 componentManager;

  /** The lock for instantiating the component manager. */
  private final Object componentLock = new Object();

  /** Indicates whether this fragment has already been injected. */
  private boolean injected = false;

  /**
   * Built once and never reset, so later calls reuse the first wrapper.
   */
  private ContextWrapper componentContext;

  /**
   * Read only in t5(). When it is set, t5() returns the wrapper even after super.t5() has become
   * null.
   */
  private boolean disableGetContext;

  private void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = g_2.b(super.t5(), this);
      disableGetContext = dagger.hilt.android.flags.a_2.a(super.t5());
    }
  }

  @Override
  @androidx.annotation.i_2
  @l0_2
  public void B6(Activity activity) {
    super.B6(activity);
    ContextWrapper wrappedContextParent = componentContext;
    // componentContext is never rebuilt, so a second call with another activity would keep the old
    // wrapper. The check only passes on the first call or for the same activity.
    c7.f_2.d(wrappedContextParent == null || g_2.d(wrappedContextParent) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    // B6 and C6 both call inject(). The injected flag makes the later call do nothing.
    inject();
  }

  @Override
  @androidx.annotation.i_2
  public void C6(Context context) {
    super.C6(context);
    initializeComponentContext();
    inject();
  }

  @Override
  @h_2
  public FragmentView getUiState() {
    return super.getDataChangeScreen();
  }

  /**
   * Returns the component manager, creating it on first use.
   */
  @Override
  public final g_2 A4() {
    // Double-checked locking. The volatile field gives a safe unlocked read, and the inner check
    // prevents two instances.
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
   * Creates the component manager.
   */
  protected g_2 createComponentManager() {
    return new g_2(this);
  }

  protected void inject() {
    if (!injected) {
      // The flag is set before injecting, so a throwing injectFragment is never retried.
      injected = true;
      ((SubmitChangePersonalDetailsInjector) b3()).injectFragment((SubmitChangePersonalDetailsFragment) c7.i_2.a(this));
    }
  }

  @Override
  public LayoutInflater O6(Bundle savedInstanceState) {
    LayoutInflater inflater = super.O6(savedInstanceState);
    return inflater.cloneInContext(g_2.c(inflater, this));
  }

  @Override
  public final Object b3() {
    return A4().b3();
  }

  @Override
  public Context t5() {
    // Returns null once super.t5() is null, unless disableGetContext is set.
    if (super.t5() == null && !disableGetContext) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public m1_2.b_2 u3() {
    return dagger.hilt.android.internal.lifecycle.a_2.b(this, super.u3());
  }
}
