/*
 * Lets Hilt inject MailboxActivity. The constructor registers a listener that runs when the
 * activity's context becomes available; that listener calls injectIfNeeded. injectIfNeeded takes
 * the component from the lazily built ActivityComponentManager and passes this instance, cast to
 * MailboxActivity, to injectMailboxActivity. The manager is created at most once under
 * componentLock, and the injected flag limits injection to one run per instance. View models come
 * from the Hilt activity factory, which wraps the default factory.
 */
package de.torvonia.amg.mailboxui;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

import de.torvonia.amg.base.core.activity.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class MailboxActivityBase extends BaseActivity
    implements GeneratedComponentManagerHolder {
  /**
   * Volatile so that the double-checked lock in componentManager() hands a fully built manager to
   * any thread that reads it.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  MailboxActivityBase() {
    // Registering here, in the constructor, puts the listener in place before the activity's
    // context is delivered, so injection happens as soon as that context exists.
    registerInjectListener();
  }

  private void registerInjectListener() {
    addOnContextAvailableListener(
        new OnContextAvailableListener() {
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
    return DefaultViewModelFactories.getActivityFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // The unlocked check skips the lock once the manager exists; the second check inside the lock
    // stops two threads that both saw null from creating two managers.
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
    return new ActivityComponentManager(this);
  }

  protected void injectIfNeeded() {
    if (!injected) {
      // The flag is set before injection starts, so a nested call made during injection returns at
      // once instead of injecting twice.
      injected = true;
      MailboxActivityComponent activityComponent = (MailboxActivityComponent) generatedComponent();

      MailboxActivityComponent componentImpl = activityComponent;

      // Casts this base instance to the MailboxActivity type that injectMailboxActivity expects.
      MailboxActivity unsafeCasted =
          dagger.hilt.internal.UnsafeCasts.unsafeCast(MailboxActivityBase.this);

      componentImpl.injectMailboxActivity(unsafeCasted);
    }
  }
}
