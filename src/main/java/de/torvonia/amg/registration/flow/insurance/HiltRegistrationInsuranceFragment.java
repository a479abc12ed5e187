package de.torvonia.amg.registration.flow.insurance;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import de.torvonia.amg.base.mvvm.MvvmFragment;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

/**
 * Base class for InsuranceFragment that supplies its injection component, context wrapper and
 * view-model factory. Injection runs once, on the first attach.
 */
public abstract class HiltRegistrationInsuranceFragment extends MvvmFragment implements
        dagger.hilt.internal.GeneratedComponentManagerHolder {
  // Context wrapper handed out by getContext(); created lazily.
  private ContextWrapper contextWrapper;

  // When true, getContext() returns the wrapper even if the fragment has no host context.
  private boolean disableGetContext;

  /**
   * Volatile so that the unlocked read in componentManager() never sees a half-built manager
   * published by another thread.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentLock = new Object();

  /**
   * Set before the component call, so the second onAttach overload does not inject again.
   */
  private boolean injected = false;

  /**
   * Builds the wrapper only once. The activity check in onAttach(Activity) compares against this
   * first wrapper.
   */
  private void initContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  @CallSuper @MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Fails if the fragment is attached again to a different activity.
    dagger.hilt.internal.Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! "
                    + "Hilt Fragments should not be retained.");
    initContextWrapper();
    // The framework's onAttach(Context) also calls this overload, so both paths reach inject().
    // The flag keeps that to one injection.
    inject();
  }

  @Override
  @CallSuper
  public void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle bundle) {
    LayoutInflater inflater = super.onGetLayoutInflater(bundle);
    // Views inflated for this fragment get a clone bound to the context from FragmentComponentManager.createContextWrapper, not the host's
    // inflater.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // Double-checked locking. The second check under the lock stops two threads from each creating
    // a manager.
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
   * Creates the component manager. This method can be overridden to change the manager.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  /**
   * Injects the Fragment if it has not already been injected. This method is a no-op if
   * {@code inject()} has been called before on this instance.
   */
  protected void inject() {
    // The cast target is InsuranceFragment. The cast fails at runtime if any other class extends
    // this base.
    if (!injected) {
      injected = true;
      ((RegistrationInsuranceFragmentComponent) generatedComponent())
          .injectRegistrationInsuranceFragment((InsuranceFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    if (super.getContext() == null && !disableGetContext) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }
}
