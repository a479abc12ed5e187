/*
 * The splash activity is wired for Hilt here. The constructor registers a context-available
 * listener that calls inject(). inject() injects once through
 * SplashActivityComponent.injectActivity, using a component taken from a lazily built manager.
 * componentManager() builds that manager with double-checked locking on componentLock.
 * getDefaultViewModelProviderFactory() wraps the superclass factory so Hilt can supply view
 * models.
 */
package de.torvonia.amg.splash;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

import de.torvonia.amg.base.compose.ComposeActivity;

public abstract class SplashBaseActivity extends ComposeActivity implements dagger.hilt.internal.GeneratedComponentManagerHolder {
  /**
   * Volatile so the unlocked check in componentManager() never sees a partly constructed manager.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  SplashBaseActivity() {
    _init();
  }

  private void _init() {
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
    // Subclasses may override this; it is called only while the field is still null and the lock
    // is held.
    return new ActivityComponentManager(this);
  }

  protected void inject() {
    if (!injected) {
      // Set before injecting, so repeated inject() calls do nothing, even after a failed
      // injection.
      injected = true;
      ((SplashActivityComponent) generatedComponent()).injectActivity(dagger.hilt.internal.UnsafeCasts.<SplashActivity>unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Delegates to Hilt's activity factory and passes the superclass factory along to it.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
