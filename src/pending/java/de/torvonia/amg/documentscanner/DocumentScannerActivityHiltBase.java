package de.torvonia.amg.documentscanner;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

import de.torvonia.amg.base.compose.ComposeActivity;

import c7.d_2;
import c7.i_2;

public abstract class DocumentScannerActivityHiltBase extends ComposeActivity implements d_2 {
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  DocumentScannerActivityHiltBase() {
    super();
    // The listener is added during construction, so it is in place before any context-available
    // callback.
    addOnContextAvailableListener();
  }

  private void addOnContextAvailableListener() {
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
    // Double-checked locking relies on the volatile field for safe publication, and the lock
    // ensures createComponentManager runs at most once per activity.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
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
      // The flag flips before the injection call, so later or re-entrant calls are no-ops, even if
      // injection threw.
      injected = true;
      ((DocumentScannerActivityGeneratedInjector) b3()).inject(((DocumentScannerActivity) i_2.a(this)));
    }
  }

  @Override
  public ViewModelProvider.Factory u3() {
    return DefaultViewModelFactories.getActivityFactory(
        this,
        super.u3());
  }
}
