/*
 * Connects SubmitChangeAddressFragment to a fragment-scoped dependency component. On attach it
 * wraps the host context once and has the component fill the fragment's members; the component is
 * reached through a lazily built manager. The same wrapper backs getContext() and the fragment's
 * layout inflater. ViewModel creation goes through the component's factory over the inherited
 * default.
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
 * The concrete subclass has to be SubmitChangeAddressFragment, because inject() casts this to that
 * type.
 */
public abstract class HiltSubmitChangeAddressFragment extends DataChangeBaseFragment implements GeneratedComponentManagerHolder {
  private ContextWrapper componentContext;

  /**
   * Fixed at the first context initialization. When true, getContext() still returns the wrapper
   * once the host context is null.
   */
  private boolean disableGetContextFix;

  private final Object componentLock = new Object();

  private volatile dagger.hilt.android.internal.managers.FragmentComponentManager managerInstance;

  /**
   * Set before injection, so repeated or re-entrant inject() calls return without touching the
   * component.
   */
  private boolean injected = false;

  private void initializeComponentContext() {
    if (componentContext == null) {
      // Calls super.getContext() because this class's getContext() would recurse back here.
      componentContext = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @CallSuper
  @MainThread
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = componentContext;

    // The first attach passes because no wrapper exists yet. Later attaches must come from the
    // same activity the wrapper was built on.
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
    if (managerInstance == null) {
      // Only one manager is built per fragment: the lock plus the second null check cover two
      // threads arriving together.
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
      SubmitChangeAddressFragmentComponent component = (SubmitChangeAddressFragmentComponent)generatedComponent();
      SubmitChangeAddressFragment addressFragment = (SubmitChangeAddressFragment)UnsafeCasts.unsafeCast(this);
      component.inject(addressFragment);
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Inflated views get the component's context through this cloned inflater.
    return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // Returns null for a detached fragment unless the fix is disabled.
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
