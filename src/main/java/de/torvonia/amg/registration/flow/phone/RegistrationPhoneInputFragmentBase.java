/*
 * Injecting PhoneInputFragment goes through RegistrationPhoneInputFragmentComponent, reached via
 * the lazily built component manager. The wrapped context is created on the first attach or
 * getContext call and is then served by getContext and to inflated views. getUiState exposes
 * getScreen as the fragment's UI state. Attach must come before injection, and the state check
 * stops a second attach to a different activity.
 */
package de.torvonia.amg.registration.flow.phone;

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
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import de.torvonia.amg.base.core.fragment.FragmentView;
import de.torvonia.amg.base.mvp.MvpFragment2;

import org.jetbrains.annotations.NotNull;

/**
 * Base for PhoneInputFragment on MvpFragment2. It supplies the Hilt component, wraps
 * the context, and injects once on attach. inject() casts this to PhoneInputFragment,
 * so any other subclass fails with ClassCastException.
 */
public abstract class RegistrationPhoneInputFragmentBase extends MvpFragment2 implements GeneratedComponentManagerHolder {
  /**
   * Set only while still null, so the first host context seen is the one kept.
   */
  private ContextWrapper componentContext;

  /**
   * Created on the first componentManager call. The field is volatile so the unlocked read sees a
   * fully built instance.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Both onAttach overloads call inject; this flag stops a second injection.
   */
  private boolean injected = false;

  /**
   * Read from the host context when the wrapper is first made. While false, getContext returns
   * null for a fragment with no host context.
   */
  private boolean disableGetContextFix;

  private void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  @CallSuper
  @MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = componentContext;
    // If a wrapper already exists, its activity must match the new one, otherwise attaching fails
    // here.
    Preconditions.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  @Override
  @CallSuper
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  /**
   * Returns the screen from getScreen as the UI state. The annotation declares the result
   * non-null, which relies on getScreen never returning null.
   */
  @NotNull
  @Override
  public FragmentView getUiState() {
    return getScreen();
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // Double-checked locking: the lock is taken only before the manager exists, and the inner test
    // stops two threads from each creating one.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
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
      // Set before injecting, so a failed injection is not retried on the next attach.
      injected = true;
      RegistrationPhoneInputFragmentComponent component = (RegistrationPhoneInputFragmentComponent) generatedComponent();
      PhoneInputFragment asRegistrationPhoneInputFragment = UnsafeCasts.unsafeCast(this);
      ((RegistrationPhoneInputFragmentComponent) component).inject((PhoneInputFragment)asRegistrationPhoneInputFragment);
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Inflated views receive the component-aware wrapper instead of the plain host context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // Until the first wrap the flag is false, so a fragment with no host context returns null.
    // With the fix disabled, the wrapper from the first attach keeps being returned.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The default factory is passed to Hilt's fragment factory as its fallback.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
