/*
 * Lets Hilt inject MaintenanceInfoFragment, a ViewModelFragment subclass, and gives it a
 * component-aware context. Either onAttach overload wraps the attached context once with
 * FragmentComponentManager, then calls injectIfNeeded. injectIfNeeded takes the lazily built
 * fragment component, casts it to MaintenanceDialogComponent and calls injectMaintenanceDialog
 * with this instance. getContext and onGetLayoutInflater return the wrapper and an inflater cloned
 * onto it, and view models come from Hilt's fragment factory.
 */
package de.torvonia.amg.maintenance;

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

import de.torvonia.amg.base.mvvm.ViewModelFragment;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.Preconditions;

public abstract class MaintenanceDialogBase extends ViewModelFragment
    implements GeneratedComponentManagerHolder {
  /**
   * Set once, at first attach or first getContext call, and never replaced; reattaching to another
   * activity is rejected in onAttach.
   */
  private ContextWrapper contextWrapper;

  private volatile FragmentComponentManager componentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;
  // Set when the Hilt getContext() fix is disabled.
  private boolean fragmentGetContextFix;

  private void initializeComponentContext() {
    if (contextWrapper == null) {
      contextWrapper =
          FragmentComponentManager.createContextWrapper(super.getContext(), this);
      fragmentGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  @CallSuper
  @MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = contextWrapper;
    // Passes when no wrapper exists yet or when the wrapper resolves to the same activity; a
    // fragment kept alive across activity recreation fails here.
    Preconditions.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

    initializeComponentContext();
    // The wrapper is built before injection, so both are in place when the fragment next uses its
    // context.
    injectIfNeeded();
  }

  @Override
  @CallSuper
  public void onAttach(Context context) {
    super.onAttach(context);

    initializeComponentContext();
    injectIfNeeded();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated with the returned inflater get a wrapper around the inflater, which can reach
    // this fragment's component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // Double-checked locking on the volatile field creates the manager at most once without
    // locking on later calls.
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

  protected void injectIfNeeded() {
    if (!injected) {
      // Set first, so a repeated onAttach or a nested call skips injection.
      injected = true;
      MaintenanceDialogComponent fragmentComponent =
        (MaintenanceDialogComponent) generatedComponent();

      MaintenanceDialogComponent componentImpl = fragmentComponent;

      // The cast target is MaintenanceInfoFragment, the type injectMaintenanceDialog accepts.
      MaintenanceInfoFragment unsafeCasted =
        UnsafeCasts.unsafeCast(MaintenanceDialogBase.this);

      componentImpl.injectMaintenanceDialog(unsafeCasted);
    }
  }

  @Override
  public Context getContext() {
    // Returns null while detached unless fragmentGetContextFix is set. Since the flag is only set
    // inside initializeComponentContext, when it is true the already built wrapper is returned.
    if (super.getContext() == null && !fragmentGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }
}
