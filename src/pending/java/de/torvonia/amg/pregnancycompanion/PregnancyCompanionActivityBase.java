package de.torvonia.amg.pregnancycompanion;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

import de.torvonia.amg.base.compose.ComposeActivity;

/**
 * Injects PregnancyCompanionActivity once, when its context first becomes available.
 */
public abstract class PregnancyCompanionActivityBase extends ComposeActivity implements c7.d_2 {
  private volatile ActivityComponentManager componentManager;

   private final Object componentLock = new Object();

  private boolean injected = false;

  PregnancyCompanionActivityBase() {
    // Registered in the constructor so the listener is in place before a context becomes
    // available.
    registerInjectionListener();
  }

  private void registerInjectionListener() {
    E1(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  public final Object b3() {
    return A4().b3();
  }

  @Override
  public final ActivityComponentManager A4() {
    // Fast return to avoid heavy locking.
    if (componentManager == null) {
      // Double-checked locking on a volatile field, so at most one manager is ever created.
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
      // Set before injecting. Later callbacks skip injection, and a failed injection is never
      // retried.
      injected = true;
      ((PregnancyCompanionActivityInjector) b3()).inject((PregnancyCompanionActivity) c7.i_2.a(this));
    }
  }

  @Override
  public  ViewModelProvider.Factory u3() {
    return DefaultViewModelFactories.getActivityFactory(this, super.u3());
  }
}
