package de.torvonia.amg.login.login;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.l0_2;
import androidx.lifecycle.m1_2;

import c7.f_2;

import dagger.hilt.android.internal.managers.g_2;

import de.torvonia.amg.base.mvvm.MvvmFragment;

/**
 * Base for LoginFragment. Its fields and helpers carry a 2 suffix, but the rules match the other
 * injectable fragments.
 */
public abstract class InjectableLoginFragment
        extends MvvmFragment
        implements c7.d_2
{
  private ContextWrapper contextWrapper2;
  private boolean contextFixEnabled2;
  private volatile dagger.hilt.android.internal.managers.g_2 componentManager2;
  private final Object componentManagerLock2 = new Object();
  private boolean injected2 = false;

  /**
   * Sets the wrapper and flag once. Later calls keep the first values, even if the base context
   * changes.
   */
  private void injectIfNecessary2()
  {
    if (this.contextWrapper2 == null)
    {
      this.contextWrapper2 = g_2.b(super.t5(), this);
      this.contextFixEnabled2 = dagger.hilt.android.flags.a_2.a(super.t5());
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
    ContextWrapper contextWrapper = this.contextWrapper2;
    f_2.d(
            (contextWrapper == null) || (g_2.d(contextWrapper) == activity),
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

    // Both entry points run the same two steps. The injected2 flag turns any repeated inject2()
    // into a no-op.
    injectIfNecessary2();
    inject2();
  }

  @Override
  @androidx.annotation.i_2
  public void C6(Context context)
  {
    super.C6(context);
    injectIfNecessary2();
    inject2();
  }

  @Override
  public LayoutInflater O6(Bundle bundle)
  {
    LayoutInflater inflater = super.O6(bundle);
    // Returns a clone, so the inflater from the superclass is left unchanged.
    return inflater.cloneInContext(g_2.c(inflater, this));
  }

  @Override
  public final g_2 A4()
  {
    // Double-checked locking. The volatile field makes the unlocked read see a complete manager,
    // and the lock limits createComponentManager to one call.
    if (this.componentManager2 == null) {
      synchronized (this.componentManagerLock2)
      {
        if (this.componentManager2 == null) {
          this.componentManager2 = createComponentManager();
        }
      }
    }
    return this.componentManager2;
  }

  protected g_2 createComponentManager()
  {
    return new g_2(this);
  }

  protected void inject2()
  {
    // The flag is set first, so re-entrant calls do nothing and a failed injection is not retried.
    if (!this.injected2)
    {
      this.injected2 = true;
      ((LoginFragmentInjector)b3())
              .inject((LoginFragment)c7.i_2.a(this));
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
    // Returns null only when the base has no context and the flag is off. Otherwise it returns the
    // stored wrapper.
    if ((super.t5() == null) && (!this.contextFixEnabled2)) {
      return null;
    }
    injectIfNecessary2();
    return this.contextWrapper2;
  }

  @Override
  public m1_2.b_2 u3() {
    return dagger.hilt.android.internal.lifecycle.a_2.b(this, super.u3());
  }
}
