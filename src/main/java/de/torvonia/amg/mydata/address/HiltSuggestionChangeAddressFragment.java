/*
 * Wires SuggestionAddressFragment into a fragment-scoped dependency component. Attaching wraps the
 * host context a single time and injects the fragment's members through a component obtained from
 * a lazily created manager. That wrapper is what getContext() returns and what the fragment's
 * inflater is cloned with. ViewModels are built by the component's factory, falling back to the
 * inherited default.
 */
package de.torvonia.amg.mydata.address;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import androidx.annotation.NonNull;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;
import de.torvonia.amg.base.core.fragment.FragmentView;
import de.torvonia.amg.mydata.DataChangeBaseFragment;

/**
 * Injects SuggestionAddressFragment through its fragment component. The concrete subclass
 * must be that type, or the cast in inject() fails at runtime.
 */
public abstract class HiltSuggestionChangeAddressFragment extends DataChangeBaseFragment implements GeneratedComponentManagerHolder {
  private ContextWrapper componentContext;

  /**
   * Captured from the host context when the wrapper is built. True lets getContext() return the
   * wrapper even after detaching.
   */
  private boolean disableGetContextFix;

  private final Object componentLock = new Object();

  private volatile dagger.hilt.android.internal.managers.FragmentComponentManager managerInstance;

  /**
   * Keeps injection to one pass per fragment instance, across both onAttach overloads and any
   * later calls.
   */
  private boolean injected = false;

  private void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Both reads use super.getContext(), since the overridden getContext() would call this
      // method again.
      disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @CallSuper
  @MainThread
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = componentContext;

    // Fails only when a wrapper already exists and was built for another activity, as when the
    // same fragment object is attached to a second host.
    Preconditions.checkState(
        wrappedContext == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(wrappedContext) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  @CallSuper
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  @Override
  @NonNull
  public FragmentView getUiState() {
    return getScreen();
  }

  @Override
  public final dagger.hilt.android.internal.managers.FragmentComponentManager componentManager() {
    // Builds the manager on first use. The volatile field plus a locked recheck mean at most one
    // is created.
    if (managerInstance == null) {
      synchronized (componentLock) {
        if (managerInstance == null) {
          managerInstance = createComponentManager();
        }
      }
    }
    return managerInstance;
  }

  protected dagger.hilt.android.internal.managers.FragmentComponentManager createComponentManager() {
    return new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      SuggestionChangeAddressFragmentComponent component = (SuggestionChangeAddressFragmentComponent)generatedComponent();
      SuggestionAddressFragment addressFragment = (SuggestionAddressFragment)UnsafeCasts.unsafeCast(this);
      component.inject(addressFragment);
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Wrapping the inflater's own context makes views inflated for this fragment see its
    // component.
    return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // While the fix is enabled, a fragment with no host context gets null rather than the wrapper.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
