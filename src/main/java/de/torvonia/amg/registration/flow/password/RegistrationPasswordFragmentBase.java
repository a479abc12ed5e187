/*
 * Connects the registration password fragment to Hilt on top of MvvmFragment. Attaching wraps the
 * host context, creates the component manager on first use, and injects
 * RegistrationPasswordFragment a single time. getContext, inflated views and the view model
 * factory all go through the wrapped context or the shared component. The fragment must be
 * attached before it is injected, and re-attaching to another activity is refused.
 */
package de.torvonia.amg.registration.flow.password;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import de.torvonia.amg.base.mvvm.MvvmFragment;

public abstract class RegistrationPasswordFragmentBase extends MvvmFragment implements GeneratedComponentManagerHolder {
  /**
   * Wrapped host context. It is created once, by whichever comes first of attach and getContext,
   * and is kept for the fragment's lifetime.
   */
  private ContextWrapper componentContext;

  /**
   * Created lazily. The field is volatile so that the lock-free read in componentManager never
   * sees a partly built manager.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Both onAttach overloads call inject; this flag makes only the first call do any work.
   */
  private boolean injected = false;

  /**
   * Taken from the host context at first wrap. While false, a fragment with no host context
   * reports a null context.
   */
  private boolean disableGetContextFix;

  private void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  @CallSuper
  @MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = componentContext;
    // Refuses a second attach whose activity differs from the one behind the existing wrapper, so
    // the old activity's context is never reused.
    Preconditions.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  @Override
  @CallSuper
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Inflation through this clone gives views the wrapped, component-aware context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // Double-checked locking: the lock is taken only while the manager is missing, and the second
    // test stops a second creation by a racing thread.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  protected void inject() {
    if (!injected) {
      // Marked before injecting, so an exception during injection is not repeated on the next
      // attach.
      injected = true;
      RegistrationPasswordFragmentComponent component = (RegistrationPasswordFragmentComponent) generatedComponent();
      // Works only when the runtime class is RegistrationPasswordFragment. The component then sets
      // that fragment's injected fields.
      RegistrationPasswordFragment asRegistrationPasswordFragment = UnsafeCasts.unsafeCast(this);
      ((RegistrationPasswordFragmentComponent) component).inject((RegistrationPasswordFragment)asRegistrationPasswordFragment);
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // Before any attach the flag is false, so with no host context the result is null. Once the
    // fix is disabled, the wrapper made at first attach is returned even after detach.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's fragment factory receives the default factory as its fallback.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
