/*
 * Adds Hilt injection to an MvpFragment2 through UserCodeSentByLetterFragmentComponent. The first
 * attach creates a context wrapper, and an optional check then ensures later attaches use the same
 * activity. inject() runs once, asking the lazily created FragmentComponentManager for the
 * component. The same wrapper is returned by getContext(), a fragment-bound wrapper backs the
 * cloned inflater, and ViewModels go through Hilt's fragment factory.
 */
package de.torvonia.amg.activationflow.useractivation;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import de.torvonia.amg.base.core.fragment.FragmentView;

/**
 * Base for UserActivationCodeSentByLetterFragment: inject() casts this to that class, so only that fragment
 * may extend it.
 */
public abstract class HiltUserCodeSentByLetterFragment extends de.torvonia.amg.base.mvp.MvpFragment2 implements dagger.hilt.internal.GeneratedComponentManagerHolder {
  /**
   * Volatile because the fast path in componentManager() reads it without synchronisation; written
   * once.
   */
  private volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Prevents a second injection when both onAttach overloads run.
   */
  private boolean injected = false;

  /**
   * Only the first call creates the wrapper. contextInitialized is filled from the fix flag at the
   * same time and later decides whether getContext() may return the wrapper without a base
   * context.
   */
  private void initContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextInitialized = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }


  @androidx.annotation.CallSuper
  @MainThread
  @Override
  public void onAttach(final Activity activity) {
    super.onAttach(activity);

    final ContextWrapper contextWrapper = this.contextWrapper;
    // A first attach passes because the wrapper is null. A reattach passes only if the existing
    // wrapper leads to the same activity, otherwise it throws.
    dagger.hilt.internal.Preconditions.checkState(
            contextWrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    // Runs after super.onAttach and the wrapper setup, so the host is in place when the component
    // is built.
    inject();
  }

  @androidx.annotation.CallSuper
  @Override
  public void onAttach(final Context context) {
    super.onAttach(context);

    initContextWrapper();
    // Same sequence as the Activity overload without the activity check; inject() returns at once
    // if it already ran.
    inject();
  }

  @Override
  @org.jetbrains.annotations.NotNull
  public FragmentView getUiState() {
    // Uses the inherited screen as the UI state, returned as is.
    return getScreen();
  }

  /**
   * When true, the cached wrapper is returned from getContext() even after the base context
   * becomes null.
   */
  private boolean contextInitialized;
  private ContextWrapper contextWrapper;

  @Override
  public final dagger.hilt.android.internal.managers.FragmentComponentManager componentManager() {
    // The first null check avoids the lock after setup. The second, inside the lock, keeps two
    // first callers from each installing a manager.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Creates a new component manager.
   */
  protected dagger.hilt.android.internal.managers.FragmentComponentManager createComponentManager() {
    // Invoked once, from componentManager(); an override can return a different manager.
    return new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
  }

  protected void inject() {
    if (!injected) {
      // Marked before the call, so a throw during injection leaves the fragment marked and
      // uninjected, with no retry on a later attach.
      injected = true;
      ((UserCodeSentByLetterFragmentComponent) generatedComponent()).inject((UserActivationCodeSentByLetterFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // Inflated views get a context tied to this fragment, so they can resolve the fragment's
    // bindings.
    return layoutInflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(layoutInflater, this));
  }

  @Override
  public final Object generatedComponent() {
    // Delegates to the cached manager, creating it first if needed.
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // For example, on a call before onAttach, super.getContext() is null and contextInitialized is
    // false, so this returns null.
    if (super.getContext() == null && !contextInitialized) {
      return null;
    }
    // Needed when the base context exists but the wrapper has not been built yet, such as during
    // super.onAttach.
    initContextWrapper();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt view models are built by Hilt's factory, and other requests go to the inherited default
    // factory.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
