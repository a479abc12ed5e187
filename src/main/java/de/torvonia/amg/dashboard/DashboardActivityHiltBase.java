/*
 * Wires DashboardActivity into Hilt's activity component. The constructor registers a listener
 * that calls inject() once a context is available. inject() obtains the component through
 * componentManager(), which creates the manager on first use, and casts it to
 * DashboardActivityGeneratedInjector to inject the activity. The default view model factory is
 * wrapped so that Hilt can supply its view models.
 */
package de.torvonia.amg.dashboard;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

import de.torvonia.amg.base.compose.ComposeActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;
public abstract class DashboardActivityHiltBase extends ComposeActivity implements GeneratedComponentManagerHolder {
  /**
   * The field is volatile, so threads that read it without the lock see a manager assigned under
   * the lock fully constructed.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  DashboardActivityHiltBase() {
    super();
    addOnContextAvailableListener();
  }

  private void addOnContextAvailableListener() {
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
      synchronized (componentManagerLock) {
        // The second check inside the lock stops two threads that both passed the first check from
        // creating two managers.
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Creates a new component manager.
   */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  // Injects the activity's members only once.
  protected void inject() {
    if (!injected) {
      // The flag is set before injecting, so a repeated or re-entrant call skips the injection and
      // the members are injected at most once.
      injected = true;
      ((DashboardActivityGeneratedInjector) generatedComponent()).inject(((DashboardActivity) UnsafeCasts.unsafeCast(this)));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's activity factory wraps the superclass default, which is still used for view models
    // that Hilt does not bind.
    return DefaultViewModelFactories.getActivityFactory(
        this,
        super.getDefaultViewModelProviderFactory());
  }
}
