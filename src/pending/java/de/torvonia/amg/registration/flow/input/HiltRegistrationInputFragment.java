package de.torvonia.amg.registration.flow.input;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.l0_2;
import androidx.lifecycle.m1_2;

import de.torvonia.amg.base.mvvm.MvvmFragment;
import dagger.hilt.android.internal.managers.g_2;

/**
 * Base class for RegistrationInputFragment that supplies its injection component, context wrapper
 * and view-model factory. Injection runs once, on the first attach.
 */
public abstract class HiltRegistrationInputFragment extends MvvmFragment implements
        c7.d_2 {
  // Context wrapper handed out by getContext(); created lazily.
  private ContextWrapper contextWrapper;

  // When true, getContext() returns the wrapper even if the fragment has no host context.
  private boolean disableGetContext;

  /**
   * Volatile so that the unlocked read in componentManager() never sees a half-built manager
   * published by another thread.
   */
  private volatile g_2 componentManager;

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
      contextWrapper = g_2.b(super.getContext(), this);
      disableGetContext = dagger.hilt.android.flags.a_2.a(super.getContext());
    }
  }

  @Override
  @androidx.annotation.i_2 @l0_2
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Fails if the fragment is attached again to a different activity.
    c7.f_2.d(contextWrapper == null || g_2.d(contextWrapper) == activity, "onAttach called multiple times with different Context! "
                    + "Hilt Fragments should not be retained.");
    initContextWrapper();
    // The framework's onAttach(Context) also calls this overload, so both paths reach inject().
    // The flag keeps that to one injection.
    inject();
  }

  @Override
  @androidx.annotation.i_2
  public void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle bundle) {
    LayoutInflater inflater = super.onGetLayoutInflater(bundle);
    // Views inflated for this fragment get a clone bound to the context from g_2.c, not the host's
    // inflater.
    return inflater.cloneInContext(g_2.c(inflater, this));
  }

  @Override
  public final g_2 componentManager() {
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
  protected g_2 createComponentManager() {
    return new g_2(this);
  }

  /**
   * Injects the Fragment if it has not already been injected. This method is a no-op if
   * {@code inject()} has been called before on this instance.
   */
  protected void inject() {
    // The cast fails at runtime if a class other than RegistrationInputFragment extends this base.
    if (!injected) {
      injected = true;
      ((RegistrationInputFragmentComponent) generatedComponent())
          .injectRegistrationInputFragment((RegistrationInputFragment) c7.i_2.a(this));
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
  public m1_2.b_2 getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.a_2.b(
        this, super.getDefaultViewModelProviderFactory());
  }
}
