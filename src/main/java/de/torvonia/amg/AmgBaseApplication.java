/*
 * Application base that owns an ApplicationComponentManager and injects itself once on creation.
 * The manager's supplier builds DaggerAppComponent with an ApplicationContextModule wrapping this
 * application. generatedComponent() fetches that component from the manager, and injectIfNecessary
 * casts it to AmgApplicationInjector and passes this instance in.
 */
package de.torvonia.amg;

import android.app.Application;

public abstract class AmgBaseApplication extends Application implements dagger.hilt.internal.GeneratedComponentManagerHolder {

  private boolean injected = false;

  private final dagger.hilt.android.internal.managers.ApplicationComponentManager componentManager = new dagger.hilt.android.internal.managers.ApplicationComponentManager(new dagger.hilt.android.internal.managers.ComponentSupplier() {
    @Override
    public Object get() {
      return DaggerAppComponent.builder()
          .applicationContextModule(new dagger.hilt.android.internal.modules.ApplicationContextModule(AmgBaseApplication.this))
          .build();
    }
  });

  @Override
  public final dagger.hilt.android.internal.managers.ApplicationComponentManager componentManager() {
    return componentManager;
  }

  /** Injects the application on the first call only. */
  protected void injectIfNecessary() {
    if (!injected) {
      // The flag is set before injecting, so a call that re-enters during injection returns
      // without injecting a second time.
      injected = true;
      ((AmgApplicationInjector) this.generatedComponent())
          .injectApplication((AmgApplication) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  @androidx.annotation.CallSuper
  public void onCreate() {
    // Injection runs before super.onCreate(), so injected fields are already set when a subclass's
    // onCreate continues after its required super call.
    injectIfNecessary();
    super.onCreate();
  }
}
