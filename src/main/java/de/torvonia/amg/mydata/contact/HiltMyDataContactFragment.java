/*
 * Fragment base class that injects MyDataContactFragment's dependencies on attach and supplies a
 * context wrapped for the fragment component. Both onAttach overloads build the context wrapper
 * first and then call inject(). inject() takes the component from the lazily built
 * componentManager(), casts it to MyDataContactFragmentInjector and injects this instance once.
 * The same wrapper is returned by getContext(), and the layout inflater and the default ViewModel
 * factory are both tied to this fragment.
 */
package de.torvonia.amg.mydata.contact;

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

import de.torvonia.amg.base.core.fragment.FragmentView;
import de.torvonia.amg.base.mvp.MvpFragment2;

public abstract class HiltMyDataContactFragment extends MvpFragment2 implements dagger.hilt.internal.GeneratedComponentManagerHolder {
  /**
   * Built on the first attach and never cleared, so it stays tied to the activity seen then.
   */
  private ContextWrapper contextWrapper;

  /**
   * When true, getContext() returns the stored wrapper even while the host context is null.
   */
  private boolean disableGetContextFix;

  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  @Override
  @CallSuper
  @MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = this.contextWrapper;
    // Guards against reattaching to another activity: after attaching to activity A, a later
    // onAttach with activity B finds a wrapper that still resolves to A, and the check throws.
    dagger.hilt.internal.Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeContext();
    inject();
  }

  private void initializeContext() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  @CallSuper
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeContext();
    inject();
  }

  @Override
  @org.jetbrains.annotations.NotNull
  public FragmentView getUiState() {
    return getScreen();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle bundle) {
    LayoutInflater inflater = super.onGetLayoutInflater(bundle);
    // Clones the inflater with a wrapper around the inflater's own context rather than the host
    // context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final FragmentComponentManager componentManager() {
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
      injected =true;
      ((MyDataContactFragmentInjector) generatedComponent()).inject(((MyDataContactFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this)));
    }
  }

  @Override
  public Context getContext() {
    // Returns null like a detached fragment when the host context is gone, unless the flag turned
    // this check off.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeContext();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
