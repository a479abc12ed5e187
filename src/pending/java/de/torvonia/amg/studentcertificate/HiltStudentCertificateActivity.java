package de.torvonia.amg.studentcertificate;

import android.content.Context;

import androidx.lifecycle.m1_2;

import de.torvonia.amg.base.mvvm.ViewModelActivity;

/**
 * Base for StudentCertificateActivity. Injection runs at most once per instance, started by the
 * listener registered in the constructor.
 */
public abstract class HiltStudentCertificateActivity extends ViewModelActivity implements
        c7.d_2 {
  private volatile dagger.hilt.android.internal.managers.a_2 componentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  HiltStudentCertificateActivity() {
    // Registered in the constructor so the listener is in place before any other code on the
    // instance can run.
    registerInjectionListener();
  }

  private void registerInjectionListener() {
    E1(new androidx.activity.contextaware.d_2() {
      @Override
      public void a(Context context) {
        injectIfNeeded();
      }
    });
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public m1_2.b_2 u3() {

    return dagger.hilt.android.internal.lifecycle.a_2.a(this, super.u3());
  }

  @Override
  public final dagger.hilt.android.internal.managers.a_2 componentManager() {
    // Double-checked locking. The volatile field and the lock make sure createComponentManager
    // runs only once, even with concurrent callers.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected dagger.hilt.android.internal.managers.a_2 createComponentManager() {
    return new dagger.hilt.android.internal.managers.a_2(this);
  }

  protected void injectIfNeeded() {
    if (!injected) {
      // The flag is set before inject runs. A repeated call never injects twice, and if inject
      // throws, it is not retried.
      injected = true;
      ((StudentCertificateEntryPoint) generatedComponent()).inject(((StudentCertificateActivity) c7.i_2.a(this)));
    }
  }
}
