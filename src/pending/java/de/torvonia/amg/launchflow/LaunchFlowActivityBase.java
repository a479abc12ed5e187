package de.torvonia.amg.launchflow;

import android.content.Context;

import androidx.lifecycle.m1_2;

import dagger.hilt.android.internal.managers.a_2;

import de.torvonia.amg.base.core.activity.ActivityScreenContract;
import de.torvonia.amg.base.mvp.MvpActivity;

public abstract class LaunchFlowActivityBase extends MvpActivity implements c7.d_2 {
  private volatile a_2 componentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  LaunchFlowActivityBase() {
    super();
    // Registered in the constructor, so the listener is in place before any lifecycle callback of
    // this activity runs.
    registerInjectCallback();
  }

  private void registerInjectCallback() {
    E1(new androidx.activity.contextaware.d_2() {
      @Override
      public void onContextAvailable(Context context) {
        // May fire more than once. The injected flag limits injection to the first call.
        inject();
      }
    });
  }

  @Override
  public final a_2 componentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected a_2 createComponentManager() {
    return new a_2(this);
  }

  protected void inject() {
    // The flag is set before the call, so a failed injection is not retried and repeat calls do
    // nothing.
    if (!injected) {
      injected = true;
      ((LaunchFlowActivityInjector) generatedComponent()).injectActivity((LaunchFlowActivity) c7.i_2.a(this));
    }
  }

  @fk.h_2
  @Override
  public ActivityScreenContract getMenuConfig() {
    // The menu configuration is the screen holder from MvpActivity.
    return super.getScreenHolder();
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public m1_2.b_2 getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.a_2.a(
        this, super.getDefaultViewModelProviderFactory());
  }
}
