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
 * Base for LoginFragment. Its fields and helpers carry a 2 suffix, but the rules match the other
 * injectable fragments.
 */
public abstract class InjectableLoginFragment
        extends MvvmFragment
        implements dagger.hilt.internal.GeneratedComponentManagerHolder
{
  private ContextWrapper contextWrapper2;
  private boolean contextFixEnabled2;
  private volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager2;
  private final Object componentManagerLock2 = new Object();
  private boolean injected2 = false;

  /**
   * Sets the wrapper and flag once. Later calls keep the first values, even if the base context
   * changes.
   */
  private void injectIfNecessary2()
  {
    if (this.contextWrapper2 == null)
    {
      this.contextWrapper2 = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      this.contextFixEnabled2 = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  @androidx.annotation.CallSuper
  @MainThread
  public void onAttach(Activity activity)
  {
    super.onAttach(activity);

    // A wrapper stored by an earlier call must lead back to this same activity. Otherwise the
    // check fails with the message below.
    ContextWrapper contextWrapper = this.contextWrapper2;
    Preconditions.checkState(
            (contextWrapper == null) || (FragmentComponentManager.findActivity(contextWrapper) == activity),
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

    // Both entry points run the same two steps. The injected2 flag turns any repeated inject2()
    // into a no-op.
    injectIfNecessary2();
    inject2();
  }

  @Override
  @androidx.annotation.CallSuper
  public void onAttach(Context context)
  {
    super.onAttach(context);
    injectIfNecessary2();
    inject2();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle bundle)
  {
    LayoutInflater inflater = super.onGetLayoutInflater(bundle);
    // Returns a clone, so the inflater from the superclass is left unchanged.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final FragmentComponentManager componentManager()
  {
    // Double-checked locking. The volatile field makes the unlocked read see a complete manager,
    // and the lock limits createComponentManager to one call.
    if (this.componentManager2 == null) {
      synchronized (this.componentManagerLock2)
      {
        if (this.componentManager2 == null) {
          this.componentManager2 = createComponentManager();
        }
      }
    }
    return this.componentManager2;
  }

  protected FragmentComponentManager createComponentManager()
  {
    return new FragmentComponentManager(this);
  }

  protected void inject2()
  {
    // The flag is set first, so re-entrant calls do nothing and a failed injection is not retried.
    if (!this.injected2)
    {
      this.injected2 = true;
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
    // Returns null only when the base has no context and the flag is off. Otherwise it returns the
    // stored wrapper.
    if ((super.getContext() == null) && (!this.contextFixEnabled2)) {
      return null;
    }
    injectIfNecessary2();
    return this.contextWrapper2;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
