/*
 * Fills StudentCertificateActivity's injected members from Hilt's activity component as soon as
 * the activity has a context. The constructor registers a context-available listener that calls
 * injectIfNeeded. That method reads the component from an ActivityComponentManager built lazily
 * under a lock and hands this object, cast to StudentCertificateActivity, to
 * StudentCertificateEntryPoint.inject. The default view model factory is wrapped by Hilt's
 * activity factory, with the superclass factory as its delegate.
 */
package de.torvonia.amg.studentcertificate;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import de.torvonia.amg.base.mvvm.ViewModelActivity;

public abstract class HiltStudentCertificateActivity extends ViewModelActivity implements
        dagger.hilt.internal.GeneratedComponentManagerHolder {
  /**
   * Volatile so threads that skip the lock still see a fully built manager.
   */
  private volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  HiltStudentCertificateActivity() {
    registerInjectionListener();
  }

  private void registerInjectionListener() {
    addOnContextAvailableListener(new androidx.activity.contextaware.OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        injectIfNeeded();
      }
    });
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {

    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final dagger.hilt.android.internal.managers.ActivityComponentManager componentManager() {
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

  protected void injectIfNeeded() {
    if (!injected) {
      // Set before inject runs, so any later call skips injection, and a failing inject is not
      // retried.
      injected = true;
      ((StudentCertificateEntryPoint) generatedComponent()).inject(((StudentCertificateActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this)));
    }
  }
}
