/*
 * Gives LoginActivity its dependencies through a lazily built activity component. The constructor
 * registers a listener, and when the activity's context becomes available it calls inject, which
 * casts the component to LoginActivityInjector and injects at most once. generatedComponent and
 * the view model factory both go through the same component manager.
 */
package de.torvonia.amg.login;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import org.jetbrains.annotations.NotNull;

import de.torvonia.amg.base.core.activity.ActivityScreenContract;
import de.torvonia.amg.base.mvp.MvpActivity;

public abstract class InjectableLoginActivity
        extends MvpActivity
        implements GeneratedComponentManagerHolder
{
  /**
   * volatile so the lock-free read in componentManager sees a fully built manager.
   */
  private volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;
  private final Object componentManagerLock = new Object();
  /**
   * Keeps inject from running twice if the listener fires again.
   */
  private boolean injected = false;

  /**
   * Package-private, so subclasses must live in de.torvonia.amg.login. The listener is
   * registered before any context exists.
   */
  InjectableLoginActivity() {
    // Registering here means the listener is in place before onCreate delivers the context.
    registerInjectionListener();
  }
  private void registerInjectionListener() {
    // Injects as soon as the activity's context becomes available.
    addOnContextAvailableListener(new androidx.activity.contextaware.OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        // Any repeat call is a no-op because of the injected flag.
        inject();
      }
    });
  }

  @Override
  public final dagger.hilt.android.internal.managers.ActivityComponentManager componentManager()
  {
    // Double-checked locking: only the first caller to find null, holding the lock, creates the
    // manager.
    if (this.componentManager == null) {
      synchronized (this.componentManagerLock)
      {
        if (this.componentManager == null) {
          this.componentManager = createComponentManager();
        }
      }
    }
    return this.componentManager;
  }

  /**
   * Overridable; componentManager calls it at most once per instance.
   */
  protected dagger.hilt.android.internal.managers.ActivityComponentManager createComponentManager()
  {
    return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
  }

  protected void inject()
  {
    if (!this.injected)
    {
      // Set before the call, so re-entry during injection returns at once.
      this.injected = true;
      ((LoginActivityInjector)generatedComponent())
              .inject((LoginActivity)UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  @NotNull
  public ActivityScreenContract getMenuConfig()
  {
    // Returns the superclass screen holder as the menu configuration.
    return super.getScreenHolder();
  }

  @Override
  public final Object generatedComponent()
  {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's activity view model factory wraps the superclass default.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
