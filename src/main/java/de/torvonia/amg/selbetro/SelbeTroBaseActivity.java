/*
 * The constructor registers a listener that calls inject() once a context is available, and
 * inject() takes the component from a lazily built ActivityComponentManager. componentManager()
 * creates that manager with double-checked locking. The default ViewModel factory is wrapped by
 * Hilt's activity factory so Hilt view models can be created for this activity.
 */
package de.torvonia.amg.selbetro;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

import de.torvonia.amg.base.mvvm.ViewModelActivity;

/**
 * Base class for SelbeTroActivity that injects it through SelbeTroActivityComponent as soon
 * as the activity has a context.
 */
public abstract class SelbeTroBaseActivity extends ViewModelActivity implements dagger.hilt.internal.GeneratedComponentManagerHolder {
  /**
   * Volatile so the unlocked null check in componentManager() sees a fully constructed manager
   * published by another thread.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  SelbeTroBaseActivity() {
    // Only registers the listener; injection itself waits until the activity reports that its
    // context is available.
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
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final ActivityComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          // Runs only while the field is still null and the lock is held, so concurrent first
          // callers share a single manager.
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
      // Set before the injection call, so every later inject() call does nothing, even if this
      // injection throws.
      injected = true;
      ((SelbeTroActivityComponent) generatedComponent()).inject(dagger.hilt.internal.UnsafeCasts.<SelbeTroActivity>unsafeCast(this));
    }
  }
}
