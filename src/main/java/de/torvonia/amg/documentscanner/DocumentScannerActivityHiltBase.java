/*
 * Wires DocumentScannerActivity into Hilt's activity component. The constructor adds a listener
 * that calls inject() once a context is available. inject() takes the component from
 * componentManager(), creating the manager lazily, and casts it to
 * DocumentScannerActivityGeneratedInjector to inject the activity's members.
 * getDefaultViewModelProviderFactory wraps the inherited factory so Hilt can provide view models.
 */
package de.torvonia.amg.documentscanner;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

import de.torvonia.amg.base.compose.ComposeActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class DocumentScannerActivityHiltBase extends ComposeActivity implements GeneratedComponentManagerHolder {
  /**
   * The field is volatile, so a manager published under the lock is seen fully constructed by
   * threads that read it without locking.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  DocumentScannerActivityHiltBase() {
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
        // Re-checking under the lock means that only one manager is created when several threads
        // race past the first null check.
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
      // The flag is set before the injection call, so a repeated or re-entrant inject() does
      // nothing and the members are injected at most once.
      injected = true;
      ((DocumentScannerActivityGeneratedInjector) generatedComponent()).inject(((DocumentScannerActivity) UnsafeCasts.unsafeCast(this)));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The superclass default factory stays the fallback for view models that Hilt does not bind.
    return DefaultViewModelFactories.getActivityFactory(
        this,
        super.getDefaultViewModelProviderFactory());
  }
}
