/*
 * Gives AnimationTutorialFragment its dependencies, casting itself to that subclass. On attach it
 * wraps the host context once, then casts the fragment component to TutorialSliderInjector and
 * injects itself at most once. One lazily built component manager backs generatedComponent, so
 * injection and the view model factory share a component. getContext and onGetLayoutInflater hand
 * out wrapped contexts instead of the host's own.
 */
package de.torvonia.amg.library.tutorialslider;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import de.torvonia.amg.base.mvvm.MvvmFragment;

/**
 * Base for AnimationTutorialFragment. Every path that needs the wrapper or the component goes
 * through injectIfNecessary or componentManager(), so the order of lifecycle calls does not matter.
 */
public abstract class InjectableTutorialFragment
        extends MvvmFragment
        implements GeneratedComponentManagerHolder
{
  /**
   * Built by the first injectIfNecessary call and kept afterwards; null until then.
   */
  private ContextWrapper contextWrapper;
  /**
   * Holds the value of isFragmentGetContextFixDisabled; when true, getContext keeps returning the
   * wrapper even after the host context is gone.
   */
  private boolean contextFixEnabled;
  /**
   * volatile so the lock-free first check in componentManager sees a fully built manager published
   * by another thread.
   */
  private volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;
  private final Object componentManagerLock = new Object();
  /**
   * Makes inject a no-op after the first run, so a second onAttach does not inject the same
   * instance twice.
   */
  private boolean injected = false;

  private void injectIfNecessary()
  {
    // Both values are set only once, so a later attach keeps the first wrapper and flag.
    if (this.contextWrapper == null)
    {
      this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      this.contextFixEnabled = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  @androidx.annotation.CallSuper
  @MainThread
  public void onAttach(Activity activity)
  {
    super.onAttach(activity);

    // An existing wrapper must point at the same activity; reattaching to a different one fails
    // checkState, while a first attach passes because the wrapper is still null.
    ContextWrapper contextWrapper = this.contextWrapper;
    Preconditions.checkState(
            (contextWrapper == null) || (FragmentComponentManager.findActivity(contextWrapper) == activity),
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

    // The wrapper is created before injection; on a repeat attach both calls do nothing.
    injectIfNecessary();
    inject();
  }

  @Override
  @androidx.annotation.CallSuper
  public void onAttach(Context context)
  {
    super.onAttach(context);
    injectIfNecessary();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle bundle)
  {
    LayoutInflater inflater = super.onGetLayoutInflater(bundle);
    // Views inflated through the clone get a wrapper bound to this fragment rather than the plain
    // inflater context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final dagger.hilt.android.internal.managers.FragmentComponentManager componentManager()
  {
    // Double-checked locking: the outer test skips the lock once set, and the inner one stops two
    // threads that both saw null from building two managers.
    if (this.componentManager == null) {
      synchronized (this.componentManagerLock)
      {
        if (this.componentManager == null) {
          this.componentManager = createComponentManager();
        }
      }
    }
    return this.componentManager;
  }

  protected dagger.hilt.android.internal.managers.FragmentComponentManager createComponentManager()
  {
    return new FragmentComponentManager(this);
  }

  protected void inject()
  {
    if (!this.injected)
    {
      // The flag is set before the call, so a re-entrant inject during member injection returns at
      // once.
      this.injected = true;
      ((TutorialSliderInjector)generatedComponent())
              .inject((AnimationTutorialFragment)dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent()
  {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext()
  {
    // Detached with the fix not disabled, it returns null like a plain fragment; otherwise it
    // returns the wrapper, creating it if needed.
    if ((super.getContext() == null) && (!this.contextFixEnabled)) {
      return null;
    }
    injectIfNecessary();
    return this.contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the superclass factory with Hilt's fragment factory, which is built from this fragment
    // and that default.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
