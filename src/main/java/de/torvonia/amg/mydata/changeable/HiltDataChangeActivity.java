/*
 * Activity base class that has DataChangeActivity's dependencies injected as soon as a context is
 * available. The constructor registers a context-available listener whose callback calls inject().
 * inject() gets the activity component through componentManager(), which builds its manager
 * lazily, casts that component to DataChangeActivityInjector and injects this instance. The
 * default ViewModel factory is wrapped so that view models are resolved through the same activity.
 */
package de.torvonia.amg.mydata.changeable;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

import de.torvonia.amg.base.core.activity.BaseActivity;

public abstract class HiltDataChangeActivity
        extends BaseActivity
        implements dagger.hilt.internal.GeneratedComponentManagerHolder {
  /**
   * Volatile so the unsynchronized null check in componentManager() sees a fully built manager;
   * creation happens under componentManagerLock, so at most one manager exists.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  HiltDataChangeActivity() {
    setupInjection();
  }

  private void setupInjection() {
    addOnContextAvailableListener(new OnContextAvailableListener(
    ) {
      @Override
      public void onContextAvailable(Context context) {
        HiltDataChangeActivity.this.inject();
      }
    });
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }


  @Override
  public final ActivityComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  protected void inject() {
    if (!injected) {
      // Set before the injection call, so a repeated context callback injects only once.
      injected = true;
      ((DataChangeActivityInjector) generatedComponent()).inject(((DataChangeActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this)));
    }
  }
}
