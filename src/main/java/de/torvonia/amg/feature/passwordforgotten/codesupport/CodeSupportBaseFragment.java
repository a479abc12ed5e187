package de.torvonia.amg.feature.passwordforgotten.codesupport;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import de.torvonia.amg.base.mvvm.MvvmFragment;

/**
 * Hilt base class of {@link CodeSupportFragment}.
 */
public abstract class CodeSupportBaseFragment extends MvvmFragment implements dagger.hilt.internal.GeneratedComponentManagerHolder {
  /**
   * Stays null until ensureComponentContext runs. getContext() and onAttach(Activity) treat null as meaning not yet
   * created.
   */
  private ContextWrapper contextWrapper;

  /**
   * Computed once from the original context. When false, getContext() returns null while super's context
   * is still null.
   */
  private boolean injectedContextFlag;

  private volatile FragmentComponentManager componentManager;

  private final Object componentLock = new Object();

  private boolean injected  = false;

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

  /**
   * Creates a new component manager that is used to provide the Dagger component.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  private void ensureComponentContext() {
    if (contextWrapper == null) {
      // The null check makes the wrapper and flag get computed only on the first attach.
      this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      injectedContextFlag = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  @CallSuper
  @MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = this.contextWrapper;
    // Fails on a second attach to a different activity, since the stored wrapper would still point
    // at the first one.
    dagger.hilt.internal.Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    // The wrapper must exist before injection. Both attach overloads inject, and the injected flag
    // makes the second call do nothing.
    ensureComponentContext();
    injectFragment();
  }

  @Override
  @CallSuper
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureComponentContext();
    injectFragment();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater cloned = super.onGetLayoutInflater(savedInstanceState);
    // The inflater is cloned with the context from FragmentComponentManager.c, so views inflated by this fragment use
    // it instead of the plain inflater's context.
    return cloned.cloneInContext(FragmentComponentManager.createContextWrapper(cloned, this));
  }

  protected void injectFragment() {
    if (!injected) {
      injected = true;
      CodeSupportFragmentInjector codeSupportFragmentInjector = ((CodeSupportFragmentInjector) generatedComponent());
      codeSupportFragmentInjector.inject(((CodeSupportFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this)));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // Before attach, super's context is null. Unless the flag is set, this returns null instead of
    // building a wrapper from a null context.
    if (super.getContext() == null && !injectedContextFlag) {
      return null;
    }
    ensureComponentContext();
    return contextWrapper;
  }

  @Override public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
