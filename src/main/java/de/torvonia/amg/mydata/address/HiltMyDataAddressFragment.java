/*
 * Hooks the address fragment into a fragment-scoped dependency component. Each attach wraps the
 * host context, then asks the component to fill the fragment's members once; the component comes
 * from a lazily built manager. getContext() and the layout inflater both hand out that wrapper.
 * ViewModels come from the component's factory, with the inherited one as fallback.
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
import de.torvonia.amg.mydata.changeable.BaseDataChangeFragment;
import de.torvonia.amg.mydata.changeable.FieldId;

/**
 * Injects AddressFragment through its fragment component. The concrete subclass must be
 * AddressFragment, or the cast in inject() fails at runtime.
 */
public abstract class HiltMyDataAddressFragment<F extends FieldId> extends BaseDataChangeFragment<F> implements GeneratedComponentManagerHolder {
  /**
   * Created on first use and kept; getContext() returns it in place of the raw host context.
   */
  private ContextWrapper componentContext;

  /**
   * Read once, together with componentContext. When true, getContext() keeps returning the wrapper
   * after the host context is gone.
   */
  private boolean disableGetContextFix;

  private final Object componentLock = new Object();

  private volatile dagger.hilt.android.internal.managers.FragmentComponentManager managerInstance;

  /**
   * Both onAttach overloads call inject(); this flag makes any call after the first a no-op.
   */
  private boolean injected = false;

  private void initializeComponentContext() {
    if (componentContext == null) {
      // super.getContext() sidesteps the getContext() override below, which calls back into this
      // method.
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

    // A repeat attach must come from the activity behind the existing wrapper, since the wrapper
    // and the injected members are tied to it. Any other activity fails this check.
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
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated with this clone resolve dependencies through the fragment's component.
    return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final dagger.hilt.android.internal.managers.FragmentComponentManager componentManager() {
    // The volatile read skips the lock once a manager exists. The recheck under the lock stops
    // racing threads from building two.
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
      MyDataAddressFragmentComponent component = (MyDataAddressFragmentComponent)generatedComponent();
      AddressFragment addressFragment = (AddressFragment)UnsafeCasts.unsafeCast(this);
      component.inject(addressFragment);
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // With the fix active, a detached fragment reports no context instead of the old wrapper.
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
