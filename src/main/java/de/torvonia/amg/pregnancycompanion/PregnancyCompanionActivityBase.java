/*
 * Hooks the pregnancy companion activity into Hilt. The constructor registers a context-available
 * listener, and that callback calls inject(), which gets the activity component through a lazily
 * built ActivityComponentManager and hands the activity to the generated injector. The one manager
 * instance backs both generatedComponent() and injection. The default view-model factory is
 * wrapped so Hilt can supply view models.
 */
package de.torvonia.amg.pregnancycompanion;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

import de.torvonia.amg.base.compose.ComposeActivity;

public abstract class PregnancyCompanionActivityBase extends ComposeActivity implements dagger.hilt.internal.GeneratedComponentManagerHolder {
  private volatile ActivityComponentManager componentManager;

   private final Object componentLock = new Object();

  private boolean injected = false;

  PregnancyCompanionActivityBase() {
    // Registering in the constructor means injection is driven by the first context-available
    // callback, without overriding onCreate.
    registerInjectionListener();
  }

  private void registerInjectionListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // Fast return to avoid heavy locking.
    if (componentManager == null) {
      synchronized(componentLock) {
        // Checked again inside the lock because another thread may have built the manager between
        // the first check and taking the lock.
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
      // Set before injecting, so a repeated context callback does nothing; if injection throws,
      // the flag stays set and there is no retry.
      injected = true;
      ((PregnancyCompanionActivityInjector) generatedComponent()).inject((PregnancyCompanionActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public  ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
