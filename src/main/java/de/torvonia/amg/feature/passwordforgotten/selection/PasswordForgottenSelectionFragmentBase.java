/*
 * Hilt injection base for the password-forgotten selection fragment, built on MvvmFragment. On
 * attach, the host context is wrapped once, the lazily built FragmentComponentManager supplies the
 * component, and the fragment is injected through PasswordForgottenSelectionFragmentInjector.
 * getContext and onGetLayoutInflater hand out the wrapped context, so lookups during inflation
 * reach the same component. The default ViewModel factory is wrapped so that injected view models
 * can be built. Both onAttach overloads prepare the context before they inject.
 */
package de.torvonia.amg.feature.passwordforgotten.selection;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import de.torvonia.amg.base.mvvm.MvvmFragment;

public abstract class PasswordForgottenSelectionFragmentBase extends MvvmFragment implements GeneratedComponentManagerHolder {
  /**
   * Volatile so that the double-checked lock in componentManager() makes a fully built manager
   * visible to other threads.
   */
  private volatile FragmentComponentManager componentManager;

  private ContextWrapper componentContext;

  private final Object componentLock = new Object();

  /**
   * Read once from the base context when the wrapper is built. When true, getContext keeps
   * returning the wrapper even after super.getContext() becomes null.
   */
  private boolean disableGetContextFix;

  /**
   * Guards inject() so that one instance is injected at most once, even if both onAttach overloads
   * run.
   */
  private boolean injected = false;

  private void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @CallSuper
  @MainThread
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = componentContext;
    // Fails with the message when an existing wrapper belongs to a different activity, which means
    // this same instance was attached to a second host.
    dagger.hilt.internal.Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  @CallSuper
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
    return localInflater.cloneInContext(FragmentComponentManager.createContextWrapper(localInflater, this));
  }

  @Override
  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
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
      injected = true;
      ((PasswordForgottenSelectionFragmentInjector) generatedComponent()).injectFragment((PasswordForgottenSelectionFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }
}
