/*
 * Injects UnlockAppActivity's dependencies through Hilt's activity component when the activity's
 * context first becomes available. A listener added in the constructor calls injectIfNeeded, which
 * gets the component from a lazily created ActivityComponentManager. It passes this object, cast
 * to UnlockAppActivity, to UnlockActivityEntryPoint.inject. View models come from Hilt's activity
 * factory, which delegates to the superclass factory.
 */
package de.torvonia.amg.unlock;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import de.torvonia.amg.base.core.activity.BaseActivity;

public abstract class HiltUnlockActivity extends BaseActivity implements
        dagger.hilt.internal.GeneratedComponentManagerHolder {
  /**
   * Volatile so threads that find it non-null outside the lock see a fully built manager.
   */
  private volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  HiltUnlockActivity() {
    registerInjectionListener();
  }

  private void registerInjectionListener() {
    addOnContextAvailableListener(new androidx.activity.contextaware.OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        injectIfNeeded();
      }
    });
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {

    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final dagger.hilt.android.internal.managers.ActivityComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        // Checked again inside the lock so two racing first calls build just one manager.
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected dagger.hilt.android.internal.managers.ActivityComponentManager createComponentManager() {
    return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
  }

  protected void injectIfNeeded() {
    if (!injected) {
      injected = true;
      ((UnlockActivityEntryPoint) generatedComponent()).inject(((UnlockAppActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this)));
    }
  }
}
