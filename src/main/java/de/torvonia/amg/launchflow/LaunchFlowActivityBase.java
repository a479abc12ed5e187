/*
 * Hilt injection base for LaunchFlowActivity, built on MvpActivity. The constructor registers a
 * context-available listener, so injection happens once the activity's context is ready rather
 * than at construction. inject() then gets the component from a lazily built
 * ActivityComponentManager and injects through LaunchFlowActivityInjector.
 */
package de.torvonia.amg.launchflow;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import de.torvonia.amg.base.core.activity.ActivityScreenContract;
import de.torvonia.amg.base.mvp.MvpActivity;

public abstract class LaunchFlowActivityBase extends MvpActivity implements dagger.hilt.internal.GeneratedComponentManagerHolder {
  private volatile ActivityComponentManager componentManager;

  private final Object componentLock = new Object();

  /**
   * Set before injecting, so a repeated listener call or a direct inject() call does nothing.
   */
  private boolean injected = false;

  LaunchFlowActivityBase() {
    super();
    registerInjectCallback();
  }

  private void registerInjectCallback() {
    // Adding the listener in the constructor ties injection to the first point at which the
    // context exists.
    addOnContextAvailableListener(new androidx.activity.contextaware.OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  public final ActivityComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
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
      injected = true;
      ((LaunchFlowActivityInjector) generatedComponent()).injectActivity((LaunchFlowActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }
  }

  @org.jetbrains.annotations.NotNull
  @Override
  public ActivityScreenContract getMenuConfig() {
    // The menu configuration is the same object as the screen holder from the superclass.
    return super.getScreenHolder();
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the default factory so that view models registered with Hilt are created with
    // injection.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(
        this, super.getDefaultViewModelProviderFactory());
  }
}
