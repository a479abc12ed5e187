package de.torvonia.amg.library.tutorialslider;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.l0_2;
import androidx.lifecycle.m1_2;

import c7.d_2;
import c7.f_2;

import dagger.hilt.android.internal.managers.g_2;

import de.torvonia.amg.base.mvvm.MvvmFragment;

/**
 * Base for AnimationTutorialFragment. Every path that needs the wrapper or the component goes
 * through injectIfNecessary or A4, so the order of lifecycle calls does not matter.
 */
public abstract class InjectableTutorialFragment
        extends MvvmFragment
        implements d_2
{
  private ContextWrapper contextWrapper;
  private boolean contextFixEnabled;
  private volatile dagger.hilt.android.internal.managers.g_2 componentManager;
  private final Object componentManagerLock = new Object();
  private boolean injected = false;

  /**
   * Sets the wrapper and flag once. Later calls keep the first values, even if the base context
   * changes.
   */
  private void injectIfNecessary()
  {
    if (this.contextWrapper == null)
    {
      this.contextWrapper = g_2.b(super.t5(), this);
      this.contextFixEnabled = dagger.hilt.android.flags.a_2.a(super.t5());
    }
  }

  @Override
  @androidx.annotation.i_2
  @l0_2
  public void B6(Activity activity)
  {
    super.B6(activity);

    // A wrapper stored by an earlier call must lead back to this same activity. Otherwise the
    // check fails with the message below.
    ContextWrapper contextWrapper = this.contextWrapper;
    f_2.d(
            (contextWrapper == null) || (g_2.d(contextWrapper) == activity),
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

    // Both entry points run the same two steps. The injected flag turns any repeated inject() into
    // a no-op.
    injectIfNecessary();
    inject();
  }

  @Override
  @androidx.annotation.i_2
  public void C6(Context context)
  {
    super.C6(context);
    injectIfNecessary();
    inject();
  }

  @Override
  public LayoutInflater O6(Bundle bundle)
  {
    LayoutInflater inflater = super.O6(bundle);
    // Returns a clone, so the inflater from the superclass is left unchanged.
    return inflater.cloneInContext(g_2.c(inflater, this));
  }

  @Override
  public final dagger.hilt.android.internal.managers.g_2 A4()
  {
    // Double-checked locking. The volatile field lets the unlocked read see a fully built manager,
    // and the lock limits createComponentManager to one call.
    if (this.componentManager == null) {
      synchronized (this.componentManagerLock)
      {
        if (this.componentManager == null) {
          this.componentManager = createComponentManager();
        }
      }
    }
    return this.componentManager;
  }

  protected dagger.hilt.android.internal.managers.g_2 createComponentManager()
  {
    return new g_2(this);
  }

  protected void inject()
  {
    // The flag is set before injecting, so a re-entrant call does nothing and a failed injection
    // is not retried.
    if (!this.injected)
    {
      this.injected = true;
      ((TutorialSliderInjector)b3())
              .inject((AnimationTutorialFragment)c7.i_2.a(this));
    }
  }

  @Override
  public final Object b3()
  {
    return A4().b3();
  }

  @Override
  public Context t5()
  {
    // Returns null only when the base has no context and the flag is off. With the flag on, the
    // stored wrapper is still returned.
    if ((super.t5() == null) && (!this.contextFixEnabled)) {
      return null;
    }
    injectIfNecessary();
    return this.contextWrapper;
  }

  @Override
  public m1_2.b_2 u3() {
    return dagger.hilt.android.internal.lifecycle.a_2.b(this, super.u3());
  }
}
