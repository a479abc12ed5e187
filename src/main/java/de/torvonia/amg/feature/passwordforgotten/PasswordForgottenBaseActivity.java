package de.torvonia.amg.feature.passwordforgotten;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.UnsafeCasts;

import de.torvonia.amg.base.core.activity.BaseActivity;

/**
 * Hilt base class of {@link PasswordForgottenActivity}.
 */
public abstract class PasswordForgottenBaseActivity extends BaseActivity implements dagger.hilt.internal.GeneratedComponentManagerHolder {
  /**
   * Volatile is needed for the double-checked locking in componentManager(). Without it, another thread could
   * see a partly built manager.
   */
  private volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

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
    addOnContextAvailableListener(new androidx.activity.contextaware.OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        injectActivity();
      }
    });
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * The unlocked read skips the lock once the manager exists. The second check inside the lock
   * stops two threads from both creating one.
   */
  @Override
  public final dagger.hilt.android.internal.managers.ActivityComponentManager componentManager() {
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
  protected dagger.hilt.android.internal.managers.ActivityComponentManager createComponentManager() {
    return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
  }

  protected void injectActivity() {
    if (!injected) {
      // Set before injecting. If inject throws, later calls still do nothing, so injection is
      // never retried.
      injected = true;
      // The cast throws ClassCastException if the component from generatedComponent() does not implement
      // PasswordForgottenActivityInjector.
      PasswordForgottenActivityInjector activityInjector = ((PasswordForgottenActivityInjector) generatedComponent());
      activityInjector.inject(((PasswordForgottenActivity) UnsafeCasts.unsafeCast(this)));
    }
  }
}
