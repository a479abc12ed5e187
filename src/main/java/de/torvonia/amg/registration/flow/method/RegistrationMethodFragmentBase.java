/*
 * Connects the registration-method fragment to Hilt on top of MvvmFragment. On attach it wraps the
 * host context, creates the fragment component manager lazily, and injects the concrete
 * RegistrationMethodFragment one time. getContext and views inflated by this fragment see that
 * wrapped context. generatedComponent and inject both use the shared component manager. Attach
 * must happen before injection, and attaching again to a different activity is refused.
 */
package de.torvonia.amg.registration.flow.method;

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

public abstract class RegistrationMethodFragmentBase extends MvvmFragment implements GeneratedComponentManagerHolder {
  /**
   * Host context wrapped for Hilt. It is set on the first attach or the first getContext call and
   * is never replaced after that.
   */
  private ContextWrapper componentContext;

  /**
   * Created on the first componentManager call. The field is volatile so that the unsynchronized
   * read in the double-checked test sees a fully built instance.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Keeps injection to a single pass when both onAttach overloads run, or when the fragment is
   * attached more than once.
   */
  private boolean injected = false;

  /**
   * Read from the host context when the wrapper is first created. While it is false, getContext
   * returns null whenever the fragment has no host context.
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
    // Fails if a wrapper already exists and its activity differs from the new one. A fragment
    // carried over to a new activity stops here instead of keeping the old activity's wrapper.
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
    // The inflater is cloned with the component wrapper, so views inflated for this fragment see
    // the component-aware context instead of the plain host context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // Double-checked locking. The outer test skips the lock once the manager exists. The inner
    // test stops two racing threads from each creating a manager.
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
      // The flag is set before injection runs, so an injection that throws is not retried on a
      // later attach.
      injected = true;
      RegistrationMethodFragmentComponent component = (RegistrationMethodFragmentComponent) generatedComponent();
      // The cast assumes the runtime class is RegistrationMethodFragment; any other subclass fails
      // here. The component then fills that fragment's injected fields.
      RegistrationMethodFragment asRegistrationMethodFragment = UnsafeCasts.unsafeCast(this);
      ((RegistrationMethodFragmentComponent) component).inject((RegistrationMethodFragment)asRegistrationMethodFragment);
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // Before the first attach the flag is still false, so a fragment with no host context gets
    // null. The flag becomes true only after a wrapper exists, so with the fix disabled the
    // wrapper from the first attach is returned.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hands the default factory to Hilt's fragment factory as its fallback.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
