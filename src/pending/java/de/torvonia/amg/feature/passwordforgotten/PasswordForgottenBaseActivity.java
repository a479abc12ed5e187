package de.torvonia.amg.feature.passwordforgotten;

import android.content.Context;

import androidx.lifecycle.m1_2;

import c7.i_2;

import de.torvonia.amg.base.core.activity.BaseActivity;

/**
 * Hilt base class of {@link PasswordForgottenActivity}.
 */
public abstract class PasswordForgottenBaseActivity extends BaseActivity implements c7.d_2 {
  /**
   * Volatile is needed for the double-checked locking in A4(). Without it, another thread could
   * see a partly built manager.
   */
  private volatile dagger.hilt.android.internal.managers.a_2 componentManager;

  private final Object componentLock = new Object();

  /**
   * Plain, unsynchronized field. It keeps injectActivity to one injection per activity even if the
   * callback fires again.
   */
  private boolean injected  = false;

  /**
   * Registers a context-available listener that will be called as soon as the
   * context becomes available, which is the earliest possible place for Activity injection to
   * occur.
   */
  PasswordForgottenBaseActivity() {
    registerInjectionCallback();
  }

  private void registerInjectionCallback() {
    // Register the context-available listener to be invoked as soon as the context becomes
    // available, which is the earliest possible place to inject into an Activity.
    E1(new androidx.activity.contextaware.d_2() {
      @Override
      public void a(Context context) {
        injectActivity();
      }
    });
  }

  @Override
  public final Object b3() {
    return A4().b3();
  }

  @Override public m1_2.b_2 u3() {
    return dagger.hilt.android.internal.lifecycle.a_2.a(this, super.u3());
  }

  /**
   * The unlocked read skips the lock once the manager exists. The second check inside the lock
   * stops two threads from both creating one.
   */
  @Override
  public final dagger.hilt.android.internal.managers.a_2 A4() {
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
  protected dagger.hilt.android.internal.managers.a_2 createComponentManager() {
    return new dagger.hilt.android.internal.managers.a_2(this);
  }

  protected void injectActivity() {
    if (!injected) {
      // Set before injecting. If inject throws, later calls still do nothing, so injection is
      // never retried.
      injected = true;
      // The cast throws ClassCastException if the component from b3() does not implement
      // PasswordForgottenActivityInjector.
      PasswordForgottenActivityInjector activityInjector = ((PasswordForgottenActivityInjector) b3());
      activityInjector.inject(((PasswordForgottenActivity) i_2.a(this)));
    }
  }
}
