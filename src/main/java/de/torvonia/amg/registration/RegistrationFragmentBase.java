/*
 * Hooks the registration web-view fragment into Hilt. On attach it builds, once, a context wrapper
 * tied to the fragment and then injects WebViewFragment through the component from a lazily
 * created FragmentComponentManager. getContext() returns that wrapper, and onGetLayoutInflater
 * clones the inflater with a wrapper, so code using the fragment's context or inflater can reach
 * the fragment component. The injected flag and the one-time wrapper make repeated attaches
 * harmless unless they come from a different activity, which onAttach(Activity) rejects.
 */
package de.torvonia.amg.registration;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import de.torvonia.amg.base.mvvm.MvvmFragment;

public abstract class RegistrationFragmentBase extends MvvmFragment implements dagger.hilt.internal.GeneratedComponentManagerHolder {
   private ContextWrapper componentContext;

   private boolean disableGetContextFix;

   private volatile FragmentComponentManager componentManager;

   private final Object componentLock = new Object();

  private boolean injected = false;

  private void initializeComponentContext() {
    if (componentContext == null) {
      // The wrapper is built only once, so later calls keep it even if super.getContext() changes.
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Read from the same base context at the moment the wrapper is built, and kept for every
      // later getContext() call.
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  @CallSuper
  @MainThread
  public  void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = componentContext;
    // On the first attach no wrapper exists yet, so the check passes; a later attach must resolve
    // to the same activity or an IllegalStateException is thrown.
    Preconditions.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

    initializeComponentContext();
    inject();
  }

  @Override
  @CallSuper
  public  void onAttach(Context context) {
    // This path has no activity check; both onAttach variants create the wrapper before inject()
    // so the component is reached with the wrapped context in place.
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  @Override
  public  LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // A new wrapper is made on every call, wrapping the inflater itself, so views inflated through
    // it can look up this fragment's component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // Fast return to avoid heavy locking.
    if (componentManager == null) {
      synchronized(componentLock) {
        if (componentManager == null) {
          // Second check inside the lock so two threads that both saw null do not build two
          // managers.
          componentManager = createComponentManager();
        }
      }
    }
    return this.componentManager;
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  protected  void inject() {
    if (!injected) {
      // Set first, so whichever onAttach runs first injects and the other does nothing; a throwing
      // injection is not retried.
      injected = true;
      ((RegistrationFragmentInjector) generatedComponent()).inject((WebViewFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // Without a base context, the wrapped context is only returned when the getContext() fix is disabled.
    if (super.getContext() == null && !disableGetContextFix) {
      // With the fix active and no base context, null is returned even when a wrapper from an
      // earlier attach still exists.
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the default factory so view models created for this fragment can be supplied by Hilt.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
