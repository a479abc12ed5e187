/*
 * Both onAttach overloads call setupContext() and then inject(). setupContext() builds the wrapper
 * once and caches it. getContext() and onGetLayoutInflater() return component-aware wrappers, so
 * callers and inflated views reach the fragment component. The component manager is created lazily
 * under double-checked locking. inject() casts the component to SelbeTroFragmentComponent and
 * injects this instance as SelbeTroFragment.
 */
package de.torvonia.amg.selbetro;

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

import de.torvonia.amg.base.mvvm.MvvmFragment;

/**
 * Base class for SelbeTroFragment. It hands out a context wrapper tied to the fragment's
 * component and injects on attach.
 */
public abstract class SelbeTroBaseFragment extends MvvmFragment implements dagger.hilt.internal.GeneratedComponentManagerHolder {
  private volatile FragmentComponentManager componentManager;

  private final Object componentLock = new Object();

  /**
   * Null until the first setupContext() call, then kept for the life of this fragment object.
   */
  private ContextWrapper componentContext;

  private boolean contextInjectionDisabled;

  private boolean injected = false;

  private void setupContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Read together with the wrapper, so it reflects the context present at the first setup
      // only.
      contextInjectionDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @CallSuper
  @MainThread
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper baseContext = componentContext;
    // A wrapper left from an earlier attach must belong to the same activity; reattaching this
    // object to a different activity fails here instead of keeping the old context.
    dagger.hilt.internal.Preconditions.checkState(baseContext == null || FragmentComponentManager.findActivity(baseContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    setupContext();
    inject();
  }

  @CallSuper
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    setupContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Each call wraps the inflater's own context in a new wrapper instead of reusing
    // componentContext.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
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
      // Set before injecting, so a second onAttach does not inject again, even if the first
      // injection threw.
      injected = true;
      ((SelbeTroFragmentComponent) generatedComponent()).inject(dagger.hilt.internal.UnsafeCasts.<SelbeTroFragment>unsafeCast(this));
    }
  }

  @Override
  public Context getContext() {
    // When the superclass has no context, for example after detach, this returns null unless
    // isFragmentGetContextFixDisabled reported true. In that case it falls through and returns the
    // cached wrapper.
    if (super.getContext() == null && !contextInjectionDisabled) {
      return null;
    }
    setupContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
