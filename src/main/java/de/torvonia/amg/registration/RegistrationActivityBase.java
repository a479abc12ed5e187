/*
 * Hooks the registration activity into Hilt. The constructor registers a listener whose
 * context-available callback runs inject(). That call obtains the component from a manager created
 * once under a lock and injects RegistrationActivity through the generated entry point. The class
 * also exposes the superclass screen holder as the menu configuration and wraps the default
 * view-model factory for Hilt.
 */
package de.torvonia.amg.registration;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

import de.torvonia.amg.base.core.activity.ActivityScreenContract;
import de.torvonia.amg.base.mvp.MvpActivity;

public abstract class RegistrationActivityBase extends MvpActivity implements dagger.hilt.internal.GeneratedComponentManagerHolder {
  private volatile ActivityComponentManager componentManager;

   private final Object componentLock = new Object();

  private boolean injected = false;

  RegistrationActivityBase() {
    registerInjectionListener();
  }

  private void registerInjectionListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        // Relies on inject() being guarded by the injected flag, so a second callback does not
        // inject again.
        inject();
      }
    });
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // Fast return to avoid heavy locking.
    if (componentManager == null) {
      synchronized(componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return this.componentManager;
  }

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  protected  void inject() {
    if (!injected) {
      // Set before the inject call, so a failed injection is not retried on a later callback.
      injected = true;
      ((RegistrationActivityInjector) generatedComponent()).inject((RegistrationActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }
  }

  @org.jetbrains.annotations.NotNull
  @Override
  public  ActivityScreenContract getMenuConfig() {
    // The menu config is the same object the superclass keeps as screen holder, not a separate
    // instance.
    return super.getScreenHolder();
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public  ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
