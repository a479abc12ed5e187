/*
 * Connects PasswordChangeSuccessFragment to Hilt. When attached it wraps the host context once and
 * injects the fragment a single time via its fragment component. A lazily built component manager
 * is shared by generatedComponent and injectFragment. The context wrapper is shared by getContext
 * and the activity check in onAttach. Layout inflaters and the default view model factory are
 * wrapped too, so anything they create for this fragment is tied to it.
 */
package de.torvonia.amg.feature.passwordforgotten.redefine;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import androidx.annotation.NonNull;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import de.torvonia.amg.base.core.fragment.FragmentView;
import de.torvonia.amg.feature.passwordforgotten.PasswordForgottenFragment;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.Preconditions;

public abstract class PasswordForgottenSuccessFragmentBase extends PasswordForgottenFragment
    implements GeneratedComponentManagerHolder {

  // The ContextWrapper for the component manager for use by getContext.
  private ContextWrapper contextWrapper;

  // Whether to disable getContext fix
  private boolean disableGetContextFix;

  private volatile FragmentComponentManager componentManager;

  // Lock used to synchronize the creation of the component manager
  private final Object componentManagerLock = new Object();

  /**
   * Turned on the first time injectFragment runs past its guard and never turned off, so one
   * instance is injected at most once.
   */
  private boolean injected = false;

  // Wraps the host context once so that getContext() hands out the component context.
  private void initializeComponentContext() {
    if (contextWrapper == null) {
      contextWrapper =
          FragmentComponentManager.createContextWrapper(super.getContext(), /* fragment= */ this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  @CallSuper
  @MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Looks at the wrapper kept from a previous attach. Reattaching to a different activity fails
    // the state check with the message below rather than keeping the old activity's context.
    ContextWrapper wrapper = contextWrapper;
    Preconditions.checkState(
        wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
            + " should not be retained.");
    initializeComponentContext();
    injectFragment();
  }

  @CallSuper
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    injectFragment();
  }

  @NonNull
  @Override
  public FragmentView getUiState() {
    return getScreen();
  }

  /** Returns the generated {@link FragmentComponentManager} for this fragment. */
  @Override
  public final FragmentComponentManager componentManager() {
    // The unlocked volatile read avoids taking the lock once the manager is set. The repeated
    // check under the lock keeps two concurrent first callers from creating two managers.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /** Creates the generated {@link FragmentComponentManager} for this fragment. */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  /** Injects this fragment once. */
  protected void injectFragment() {
    if (injected) {
      return;
    }
    // Marked before injecting, so a second call through the other onAttach overload stops at the
    // guard. The component has to implement PasswordForgottenSuccessFragmentComponent, and this
    // object has to be a PasswordChangeSuccessFragment, or the casts throw ClassCastException.
    injected = true;
    ((PasswordForgottenSuccessFragmentComponent) generatedComponent())
            .inject((PasswordChangeSuccessFragment) UnsafeCasts.unsafeCast(this));
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater baseLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater using a context wrapper for this fragment, so views inflated through it
    // get the wrapper rather than the raw host context.
    return baseLayoutInflater.cloneInContext(
        FragmentComponentManager.createContextWrapper(baseLayoutInflater, /* fragment= */ this));
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // With no host context, as before attach or after detach, null comes back. The exception is
    // when the fix flag was recorded with the wrapper; then that stored wrapper is returned.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Lets DefaultViewModelFactories wrap the superclass factory, which stays as the fallback.
    return DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }
}
