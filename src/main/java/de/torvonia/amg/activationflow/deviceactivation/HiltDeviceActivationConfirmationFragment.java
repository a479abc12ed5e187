package de.torvonia.amg.activationflow.deviceactivation;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import androidx.annotation.NonNull;

import de.torvonia.amg.base.core.fragment.FragmentView;
import de.torvonia.amg.base.mvp.MvpFragment2;

/**
 * Base class for DeviceActivationConfirmationFragment. It injects on attach and hands out a
 * context wrapped with the fragment's component.
 */
public abstract class HiltDeviceActivationConfirmationFragment extends MvpFragment2 implements dagger.hilt.internal.GeneratedComponentManagerHolder {
  private ContextWrapper componentContext;
  private volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;

  private final Object componentLock = new Object();

  // This is set in initializeComponentContext but the actual value returned depends on the Context
  // used. Since the Context is not available at construction time, we cannot initialize this value
  // to the correct value in the constructor.
  private boolean hiltFlagEnabled;

  /**
   * A boolean to ensure that {@link #inject()} injects precisely once.
   */
  private boolean injected = false;

  /**
   * Runs only once. The wrapper and the flag are both taken from the first context seen, and they
   * are not refreshed on later attaches.
   */
  private void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
      hiltFlagEnabled = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  @CallSuper
  @MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedActivity = componentContext;
    // A fragment instance reattached to a different activity would keep a wrapper and component
    // tied to the old activity, so that case is rejected. The first attach passes because no
    // wrapper exists yet.
    dagger.hilt.internal.Preconditions.checkState(wrappedActivity == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(wrappedActivity) == activity, "onAttach called multiple times with different Context! Hilt Fragments"
            + " should not be retained.");

    initializeComponentContext();
    inject();
  }

  @Override
  @CallSuper
  public void onAttach(Context context) {
    super.onAttach(context);
    // Both onAttach overloads can run for a single attach. The null check and the injected flag
    // make the second call a no-op.
    initializeComponentContext();
    inject();
  }

  @NonNull
  @Override
  public FragmentView getUiState() {
    return getScreen();
  }

  @Override
  public final dagger.hilt.android.internal.managers.FragmentComponentManager componentManager() {
    // Double-checked locking. The volatile field lets calls after the first skip the lock, and the
    // second check stops two threads from each creating a manager.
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
   * Creates the component manager. Override this method if a different
   * implementation is needed.
   */
  protected dagger.hilt.android.internal.managers.FragmentComponentManager createComponentManager() {
    return new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
  }

  /**
   * Hilt Injection seam - placed in code flow to guarantee injection exactly once.
   */
  protected void inject() {
    if (!injected) {
      // The flag is set before injecting, so a re-entrant call made during injection does nothing.
      injected = true;
      ((DeviceActivationConfirmationFragmentInjector) generatedComponent()).inject((DeviceActivationConfirmationFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated through this inflater get a context tied to this fragment, so they can reach
    // the fragment's component rather than only the activity's.
    return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // Without an attached context, only keep returning the wrapped one when the fix is disabled.
    if (super.getContext() == null && !hiltFlagEnabled) {
      return null;
    }
    // The wrapper is never cleared, so the same instance comes back for the rest of the fragment's
    // life.
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the default factory so ViewModels can be supplied from the fragment's component, with
    // the superclass factory passed along.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }
}
