/*
 * Base activity that wires Hilt dependency injection into HealthCardActivity. The constructor
 * registers a listener so that injection runs once the activity's context becomes available. The
 * component manager is created lazily on first use and then reused for later calls. ViewModels
 * come through Hilt's activity factory, which wraps the default factory.
 */
package de.torvonia.feature.healthcard;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import de.torvonia.amg.base.mvvm.ViewModelActivity;

public abstract class HealthCardBaseActivity extends ViewModelActivity
    implements dagger.hilt.internal.GeneratedComponentManagerHolder {
  private volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;
  private final Object componentLock = new Object();
  private boolean injected = false;
  /**
   * Package-private, so only classes in this package can extend it.
   */
  HealthCardBaseActivity() {
    registerInjectionListener();
  }

  private void registerInjectionListener() {
    addOnContextAvailableListener(
        new androidx.activity.contextaware.OnContextAvailableListener() {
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

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory(){
    // Hilt's factory creates Hilt-annotated ViewModels and defers to the superclass factory for
    // all others.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final dagger.hilt.android.internal.managers.ActivityComponentManager componentManager() {
    // Double-checked locking: the volatile field lets later calls skip the lock, and the second
    // check inside the lock stops two threads from each creating a manager.
    if (componentManager == null) {
      synchronized (componentLock) {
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

  /**
   * The checked cast to HealthCardActivity means injection works only for that subclass; any other
   * subclass fails with a ClassCastException at this call.
   */
  protected void injectActivity() {
    if (!injected) {
      // Inject only once, even if this is called again later.
      injected = true;
      ((HealthCardInjector) generatedComponent()).inject((HealthCardActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }
  }

}
