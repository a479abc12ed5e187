/*
 * Attaches a view-model fragment to its Hilt fragment component and injects the concrete
 * ContactNotEnabledDialog via ContactFormComponent. The first attach wraps the host context and
 * records the get-context flag. Later attaches are checked against the activity inside that
 * wrapper. The component manager is created on first use under a lock and cached. getContext,
 * inflation and the default view-model factory all build on this state.
 */
package de.torvonia.amg.contact;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import de.torvonia.amg.base.mvvm.ViewModelFragment;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.Preconditions;

public abstract class ContactFormFragmentBase extends ViewModelFragment implements dagger.hilt.internal.GeneratedComponentManagerHolder {

  private ContextWrapper componentContext;
  /**
   * Stays false until the first initialization, since it is read only alongside creating the
   * wrapper.
   */
  private boolean disableGetContextFix;
  /**
   * Volatile, so the read outside the lock sees a completely built manager.
   */
  private volatile FragmentComponentManager cachedComponentManager;
  private final Object componentLock = new Object();
  private boolean injected = false;

  /**
   * Uses super.getContext() to avoid re-entering the getContext override, which calls this method.
   */
  private void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @CallSuper
  @MainThread
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);

    // Null on a first attach, so the check passes; after that it holds the wrapper from the
    // earlier attach.
    ContextWrapper componentContext = this.componentContext;
    // This check must come before initializeComponentContext. The wrapper is never rebuilt, so
    // this is the only place a second onAttach(Activity) with a different activity is caught.
    Preconditions.checkState(
        componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not"
            + " be retained.");

    initializeComponentContext();
    inject();
  }

  @CallSuper
  @Override
  public void onAttach(Context context) {
    // When the host is an activity, AndroidX's super.onAttach(context) has already run
    // onAttach(Activity). The next two calls are then no-ops.
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    // Rewraps the inflater so views inflated by this fragment see a context tied to it.
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final FragmentComponentManager componentManager() {
    if (cachedComponentManager == null) {
      // Locks only while the manager is missing. The inner check prevents a second manager when
      // two threads race.
      synchronized (componentLock) {
        if (cachedComponentManager == null) {
          cachedComponentManager = createComponentManager();
        }
      }
    }
    return cachedComponentManager;
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  // Injects the fragment's members only once.
  protected void inject() {
    if (!injected) {
      injected = true;
      ((ContactFormComponent) generatedComponent())
          .inject((ContactNotEnabledDialog) UnsafeCasts.unsafeCast(this));
    }
  }

  // Without a base context, null is returned unless the get-context fix is disabled.
  @Override
  public Context getContext() {
    // Before the first attach, this returns null because both conditions hold. Once the fix is
    // disabled and a wrapper exists, a detached fragment gets that cached wrapper.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The superclass factory is handed to Hilt's fragment factory as its delegate.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
