/*
 * Lets Hilt inject MailboxMainFragment and gives it a component-aware context. On attach, either
 * onAttach overload wraps the attached context once with FragmentComponentManager. It then calls
 * injectIfNeeded, which takes the lazily built fragment component and calls
 * injectMailboxMainFragment with this instance cast to MailboxMainFragment. getContext and
 * onGetLayoutInflater return that wrapper and an inflater cloned onto it, so views reach the
 * fragment component. The wrapper, the manager and the injected flag are per-instance state.
 */
package de.torvonia.amg.mailboxui.main;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import androidx.annotation.NonNull;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import de.torvonia.amg.base.compose.ComposeFragment;
import de.torvonia.amg.base.core.fragment.FragmentView;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.Preconditions;

public abstract class MailboxMainFragmentBase extends ComposeFragment
    implements GeneratedComponentManagerHolder {
  /**
   * Created once from the attached context and kept for the fragment's life; onAttach therefore
   * refuses a second, different activity.
   */
  private ContextWrapper contextWrapper;

  private volatile FragmentComponentManager componentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;
  // Set when the Hilt getContext() fix is disabled.
  private boolean fragmentGetContextFix;

  private void initializeComponentContext() {
    if (contextWrapper == null) {
      contextWrapper =
          FragmentComponentManager.createContextWrapper(super.getContext(), this);
      fragmentGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  @CallSuper
  @MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = contextWrapper;
    // A first attach passes because the wrapper is null. A later attach must resolve to the same
    // activity, so a retained fragment reattached to a new activity fails this check.
    Preconditions.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

    initializeComponentContext();
    // Injection follows wrapper creation, so the fields are filled before the fragment goes on to
    // use its wrapped context.
    injectIfNeeded();
  }

  @Override
  @CallSuper
  public void onAttach(Context context) {
    super.onAttach(context);

    initializeComponentContext();
    injectIfNeeded();
  }

  @Override
  @NonNull
  public FragmentView getUiState() {
    // The UI state comes from getScreen().
    return getScreen();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The clone uses a wrapper around the inflater, so inflated views see a context tied to this
    // fragment's component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // The first null check skips locking once the manager exists; the check inside the lock keeps
    // two racing threads from each creating a manager.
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

  protected void injectIfNeeded() {
    if (!injected) {
      // Marked before the inject call, so later attaches and re-entrant calls do nothing.
      injected = true;
      MailboxMainFragmentComponent fragmentComponent =
        (MailboxMainFragmentComponent) generatedComponent();

      MailboxMainFragmentComponent componentImpl = fragmentComponent;

      MailboxMainFragment unsafeCasted =
        dagger.hilt.internal.UnsafeCasts.unsafeCast(MailboxMainFragmentBase.this);

      componentImpl.injectMailboxMainFragment(unsafeCasted);
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // When detached and fragmentGetContextFix is false, the method returns null. The flag can only
    // be true after initializeComponentContext has run, so in that case the existing wrapper is
    // returned, even while detached.
    if (super.getContext() == null && !fragmentGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }
}
