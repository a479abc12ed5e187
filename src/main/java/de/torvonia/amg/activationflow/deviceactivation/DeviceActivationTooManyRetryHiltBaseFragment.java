/*
 * Connects TooManyTriesDialog, a dialog fragment, to Hilt. On attach it builds a wrapped context
 * once and then injects the dialog a single time through
 * DeviceActivationTooManyRetryDialogComponent, obtained from a lazily created component manager.
 * getContext, the layout inflater and the ViewModel factory are overridden so that lookups from
 * the dialog resolve against that component, and getDialogConfig passes out the superclass's
 * dialog holder.
 */
package de.torvonia.amg.activationflow.deviceactivation;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

public abstract class DeviceActivationTooManyRetryHiltBaseFragment
    extends de.torvonia.amg.base.mvp.MvpDialogFragment
    implements dagger.hilt.internal.GeneratedComponentManagerHolder {
  // Holds a reference to the component manager. This needs to be guarded by componentLock.
  private volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;
  // Guards the lazy creation of componentManager in componentManager().
  private final Object componentLock = new Object();
  private ContextWrapper componentContext;
  /**
   * Captured with the wrapper. When true, getContext keeps returning the wrapper after the host
   * context becomes null.
   */
  private boolean hiltFlagEnabled;

  private void ensureComponentContext() {
    if (componentContext == null) {
      componentContext =
          dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
      hiltFlagEnabled = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  @androidx.annotation.CallSuper
  @androidx.annotation.MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = componentContext;
    // A wrapper built on an earlier attach must belong to the same activity. Reattaching this
    // dialog instance elsewhere fails here rather than reusing that wrapper.
    dagger.hilt.internal.Preconditions.checkState(
        wrapper == null
            || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(wrapper)
                == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
            + " should not be retained.");
    ensureComponentContext();
    injectIfNeeded();
  }

  @Override
  @androidx.annotation.CallSuper
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureComponentContext();
    injectIfNeeded();
  }

  @Override
  public final Object generatedComponent() {
      return componentManager().generatedComponent();
    }

    @Override
    public final dagger.hilt.android.internal.managers.FragmentComponentManager componentManager() {
      // Double-checked locking: the volatile field is read without the lock once set, and the
      // second check under the lock keeps concurrent callers from creating two managers.
      if (componentManager == null) {
        synchronized (componentLock) {
          if (componentManager == null) {
            componentManager = createComponentManager();
          }
        }
      }
      return componentManager;
    }

    protected dagger.hilt.android.internal.managers.FragmentComponentManager createComponentManager() {
      return new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
    }

    protected void injectIfNeeded() {
      if (!injected) {
        // The flag is set before injecting, so a nested call does nothing. The cast below requires
        // this object to be a TooManyTriesDialog and throws ClassCastException for any other
        // subclass.
        injected = true;
        ((DeviceActivationTooManyRetryDialogComponent) generatedComponent())
            .injectDeviceActivationTooManyRetryDialogFragment((TooManyTriesDialog) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
      }
    }

    private boolean injected = false;
  @androidx.annotation.NonNull
  @Override
  public app.dialogs.DialogConfig getDialogConfig() {
    return getDialogHolder();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The inflater is cloned over a wrapper of its own context, so views inflated for the dialog
    // can reach its component.
    return inflater.cloneInContext(
        dagger.hilt.android.internal.managers.FragmentComponentManager
            .createContextWrapper(inflater, this));
  }

  @Override
  public Context getContext() {
    // With no host context this returns null, unless the flag captured in ensureComponentContext
    // keeps serving the wrapper.
    if (super.getContext() == null && !hiltFlagEnabled) {
      return null;
    }
    ensureComponentContext();
    return componentContext;
  }

  @Override
  public androidx.lifecycle.ViewModelProvider.Factory
      getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(
          this, super.getDefaultViewModelProviderFactory());
  }
}
