/*
 * Gives LoginFragment its dependencies. The first attach wraps the host context, and inject casts
 * the lazily built fragment component to LoginFragmentInjector, injecting at most once. The shared
 * component manager backs generatedComponent and the view model factory, while getContext and the
 * layout inflater hand out the wrapped context.
 */
package de.torvonia.amg.login.login;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import de.torvonia.amg.base.mvvm.MvvmFragment;

/**
 * Base for LoginFragment. The rules match the other injectable fragments.
 */
public abstract class InjectableLoginFragment
        extends MvvmFragment
        implements dagger.hilt.internal.GeneratedComponentManagerHolder
{
  /**
   * Set by the first injectIfNecessary call and reused afterwards.
   */
  private ContextWrapper contextWrapper;
  /**
   * True means getContext returns the wrapper even when there is no host context.
   */
  private boolean disableGetContextFix;
  /**
   * volatile so a manager built under the lock is seen fully by lock-free readers.
   */
  private volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;
  private final Object componentManagerLock = new Object();
  /**
   * Once true, inject does nothing.
   */
  private boolean injected = false;

  private void injectIfNecessary()
  {
    if (this.contextWrapper == null)
    {
      // Only runs while the wrapper is null, so both fields are fixed on first use.
      this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      this.disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  @androidx.annotation.CallSuper
  @MainThread
  public void onAttach(Activity activity)
  {
    super.onAttach(activity);

    // checkState fails if an earlier wrapper points at a different activity than the one now
    // attaching.
    ContextWrapper contextWrapper = this.contextWrapper;
    Preconditions.checkState(
            (contextWrapper == null) || (FragmentComponentManager.findActivity(contextWrapper) == activity),
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

    injectIfNecessary();
    // The wrapper is created before injection, and both calls are idempotent.
    inject();
  }

  @Override
  @androidx.annotation.CallSuper
  public void onAttach(Context context)
  {
    super.onAttach(context);
    injectIfNecessary();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle bundle)
  {
    LayoutInflater inflater = super.onGetLayoutInflater(bundle);
    // The clone carries a fragment-bound wrapper; the original inflater stays unchanged.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final FragmentComponentManager componentManager()
  {
    // Outer check avoids locking once built; the inner check stops double creation.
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
   * Called at most once per instance, from componentManager.
   */
  protected FragmentComponentManager createComponentManager()
  {
    return new FragmentComponentManager(this);
  }

  protected void inject()
  {
    if (!this.injected)
    {
      // Marked first, so a nested inject returns at once.
      this.injected = true;
      ((LoginFragmentInjector)generatedComponent())
              .inject((LoginFragment)dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent()
  {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext()
  {
    // When detached and the fix is not disabled, behaves like a plain fragment and returns null.
    if ((super.getContext() == null) && (!this.disableGetContextFix)) {
      return null;
    }
    injectIfNecessary();
    return this.contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Default view model factory is wrapped by Hilt's fragment factory.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
