package de.torvonia.amg.login;

import android.content.Context;

import androidx.lifecycle.m1_2;

import c7.d_2;
import c7.i_2;

import fk.h_2;

import de.torvonia.amg.base.core.activity.ActivityScreenContract;
import de.torvonia.amg.base.mvp.MvpActivity;

public abstract class InjectableLoginActivity
        extends MvpActivity
        implements d_2
{
  private volatile dagger.hilt.android.internal.managers.a_2 componentManager;
  private final Object componentManagerLock = new Object();
  private boolean injected = false;

  /**
   * Package-private, so subclasses must live in de.torvonia.amg.login. The listener is
   * registered before any context exists.
   */
  InjectableLoginActivity() {
    registerInjectionListener();
  }
  private void registerInjectionListener() {
    // Injects as soon as the activity's context becomes available.
    E1(new androidx.activity.contextaware.d_2() {
      @Override
      public void a(Context context) {
        inject();
      }
    });
  }

  @Override
  public final dagger.hilt.android.internal.managers.a_2 A4()
  {
    // Double-checked locking. The volatile field makes the unlocked read see a complete manager,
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

  protected dagger.hilt.android.internal.managers.a_2 createComponentManager()
  {
    return new dagger.hilt.android.internal.managers.a_2(this);
  }

  protected void inject()
  {
    // The flag is set first, so the listener firing again, or a re-entrant call, never injects
    // twice.
    if (!this.injected)
    {
      this.injected = true;
      ((LoginActivityInjector)b3())
              .inject((LoginActivity)i_2.a(this));
    }
  }

  @Override
  @h_2
  public ActivityScreenContract getMenuConfig()
  {
    // The menu configuration is the same object the superclass keeps as its screen holder.
    return super.getScreenHolder();
  }

  @Override
  public final Object b3()
  {
    return A4().b3();
  }

  @Override
  public m1_2.b_2 u3() {
    return dagger.hilt.android.internal.lifecycle.a_2.a(this, super.u3());
  }
}
