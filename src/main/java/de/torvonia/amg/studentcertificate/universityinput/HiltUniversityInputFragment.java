package de.torvonia.amg.studentcertificate.universityinput;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import de.torvonia.amg.base.mvvm.MvvmFragment;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class HiltUniversityInputFragment extends MvvmFragment implements dagger.hilt.internal.GeneratedComponentManagerHolder {
  private ContextWrapper contextWrapper;

  private boolean disableContextWrapping;

  /**
   * contextWrapper is built once from super.getContext() and then kept. disableContextWrapping is read at
   * the same moment and is not changed afterwards.
   */
  private void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableContextWrapping = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  @CallSuper
  @MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = contextWrapper;
    // A repeated onAttach(Activity) call must bring the same activity that FragmentComponentManager.findActivity finds in the cached wrapper. Any
    // other activity fails checkState with the message below.
    Preconditions.checkState(wrappedContext == null
            || FragmentComponentManager.findActivity(wrappedContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
            + " should not be retained.");
    // This runs before injectIfNeeded, so getContext() already returns the cached wrapper while injection
    // runs.
    ensureContextWrapper();
    injectIfNeeded();
  }

  @Override
  @CallSuper
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    injectIfNeeded();
  }


  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // The inflater is cloned, so only the returned copy uses the context from FragmentComponentManager.c. The inflater
    // from super.onGetLayoutInflater stays as it was.
    return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
  }

  private volatile FragmentComponentManager fragmentComponentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  @Override
  public final FragmentComponentManager componentManager() {
    // Double-checked locking, so createComponentManager runs at most once.
    if (fragmentComponentManager == null) {
      synchronized (componentLock) {
        if (fragmentComponentManager == null) {
          fragmentComponentManager = createComponentManager();
        }
      }
    }
    return fragmentComponentManager;
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  protected void injectIfNeeded() {
    if (!injected) {
      // The flag is set first, so the onAttach(Activity) and onAttach(Context) paths together inject only once. A throwing inject
      // is not retried.
      injected = true;
      ((UniversityInputEntryPoint) generatedComponent()).inject(((UniversityInputFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this)));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {

    // This returns null only when super.getContext() is null and disableContextWrapping is false.
    // Otherwise it returns the cached wrapper, building it on first use.
    if (super.getContext() == null && !disableContextWrapping) {
      return null;
    } else {
      ensureContextWrapper();
      return contextWrapper;
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {

    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
