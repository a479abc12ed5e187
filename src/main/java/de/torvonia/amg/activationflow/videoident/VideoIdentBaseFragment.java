/*
 * Hilt base class for VideoIdentStarterFragment. On attach it wraps the host context in a
 * fragment-scoped component context and then injects the fragment once. It also routes getContext,
 * layout inflation and the default view-model factory through Hilt. inject() gets the component
 * lazily through componentManager() and casts this to VideoIdentStarterFragment, so any other
 * subclass would fail that cast. The componentContext, disableGetContextFix and injected fields
 * are set on the first attach and reused from then on.
 */
package de.torvonia.amg.activationflow.videoident;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import de.torvonia.amg.base.mvvm.MvvmFragment;

/**
 * {@code class} that is inherited instead of {@link MvvmFragment} to enable injection in {@link
 * VideoIdentStarterFragment}.
 */
public abstract class VideoIdentBaseFragment extends MvvmFragment implements
    dagger.hilt.internal.GeneratedComponentManagerHolder {
  /**
   * volatile is needed for the double-checked locking in componentManager(). Without it, another thread could
   * see a partly built manager.
   */
  private volatile FragmentComponentManager componentManager;
  /**
   * A private lock, so no outside code can hold the same monitor as componentManager().
   */
  private final Object componentManagerLock = new Object();
  /**
   * The fragment-scoped wrapper around the host context. It is built on the first attach and
   * returned by getContext from then on.
   */
  private ContextWrapper componentContext;
  /**
   * Read from the host context when the wrapper is built. When it is true, getContext skips its
   * null check and returns the stored wrapper.
   */
  private boolean disableGetContextFix;
  /**
   * Guards inject(), because both onAttach overloads call it and the component must be fed only
   * once.
   */
  private boolean injected = false;

  private void initializeComponentContext() {
    // The null check means a second attach keeps the first wrapper and the first flag value.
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
    ContextWrapper componentContext = this.componentContext;
    // A re-attach is allowed only to the same activity. For example, attaching to activity A,
    // detaching and then attaching to B fails this check, because the stored wrapper still points
    // to A.
    Preconditions.checkState(
        componentContext == null || FragmentComponentManager.findActivity(componentContext)
            == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be"
            + " retained.");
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

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Cloning the inflater with a Hilt wrapper gives views inflated by this fragment the component
    // context instead of the bare activity.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // Double-checked locking: the unsynchronised read handles the common case, and the second
    // check inside the lock stops two threads from both creating a manager.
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
   * Creates and returns the {@link FragmentComponentManager}.
   *
   * <p>Default behavior returns {@code new FragmentComponentManager(this)}
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      // Calling generatedComponent() here is what first creates the component manager, if it does
      // not exist yet.
      VideoIdentFragmentComponent fragmentComponent = (VideoIdentFragmentComponent) generatedComponent();
      // A checked cast after unsafeCast, so a subclass other than VideoIdentStarterFragment throws
      // ClassCastException here.
      VideoIdentStarterFragment videoIdentStarterFragment = (VideoIdentStarterFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this);
      fragmentComponent.inject(videoIdentStarterFragment);
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // The superclass returns null before attach and after detach. In that case the method returns
    // null rather than the stored wrapper, unless the flag has disabled this check.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the superclass factory so that Hilt view models requested by this fragment come from
    // the Hilt view-model map.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
