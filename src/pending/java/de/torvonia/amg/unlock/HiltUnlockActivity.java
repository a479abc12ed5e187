package de.torvonia.amg.unlock;

import android.content.Context;

import androidx.lifecycle.m1_2;

import de.torvonia.amg.base.core.activity.BaseActivity;

/**
 * Base for UnlockAppActivity. Injection runs at most once, started by the listener registered in
 * the constructor.
 */
public abstract class HiltUnlockActivity extends BaseActivity implements
        c7.d_2 {
  private volatile dagger.hilt.android.internal.managers.a_2 componentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  HiltUnlockActivity() {
    // Registered in the constructor so the listener exists before any other code on the instance
    // runs.
    registerInjectionListener();
  }

  private void registerInjectionListener() {
    E1(new androidx.activity.contextaware.d_2() {
      @Override
      public void a(Context context) {
        injectIfNeeded();
      }
    });
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public m1_2.b_2 u3() {

    return dagger.hilt.android.internal.lifecycle.a_2.a(this, super.u3());
  }

  @Override
  public final dagger.hilt.android.internal.managers.a_2 componentManager() {
    // Double-checked locking. The volatile field and the lock make createComponentManager run only
    // once.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected dagger.hilt.android.internal.managers.a_2 createComponentManager() {
    return new dagger.hilt.android.internal.managers.a_2(this);
  }

  protected void injectIfNeeded() {
    if (!injected) {
      // The flag is set before inject, so repeated calls never inject twice. A throwing inject is
      // not retried.
      injected = true;
      ((UnlockActivityEntryPoint) generatedComponent()).inject(((UnlockAppActivity) c7.i_2.a(this)));
    }
  }
}
