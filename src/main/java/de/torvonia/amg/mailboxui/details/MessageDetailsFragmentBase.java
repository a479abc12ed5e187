/*
 * Lets Hilt inject MessageDetailsFragment and gives it a component-aware context. Either onAttach
 * overload first wraps the attached context, once, with FragmentComponentManager. It then calls
 * injectIfNeeded, which fetches the lazily built fragment component and passes this instance, cast
 * to MessageDetailsFragment, to injectMessageDetailsFragment. getContext and onGetLayoutInflater
 * hand out that wrapper and an inflater cloned onto it. The wrapper, the manager and the injected
 * flag are per-instance state, and the wrapper must exist before it is handed out.
 */
package de.torvonia.amg.mailboxui.details;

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

public abstract class MessageDetailsFragmentBase extends ComposeFragment
    implements GeneratedComponentManagerHolder {
  /**
   * Built once, from the context at first attach or first getContext call, and never replaced; for
   * that reason onAttach rejects a later attach to another activity.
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
    // A first attach passes because no wrapper exists yet. A reattach passes only if the existing
    // wrapper resolves to the same activity, so a fragment kept across activity recreation fails
    // here.
    Preconditions.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

    initializeComponentContext();
    // Runs after the wrapper is built, so the injected fields are set before the fragment goes on
    // to use its context.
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
    // Inflates views through a wrapper around the inflater, so views created by this fragment get
    // a context that can reach the fragment's component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        // Double-checked locking. The volatile field makes the unlocked read see a finished
        // manager, and the inner check keeps the manager to a single instance.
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
      // Set before injecting, so a second onAttach, or a re-entrant call, skips injection.
      injected = true;
      MessageDetailsFragmentComponent fragmentComponent =
        (MessageDetailsFragmentComponent) generatedComponent();

      MessageDetailsFragmentComponent componentImpl = fragmentComponent;

      MessageDetailsFragment unsafeCasted =
        dagger.hilt.internal.UnsafeCasts.unsafeCast(MessageDetailsFragmentBase.this);

      componentImpl.injectMessageDetailsFragment(unsafeCasted);
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // While detached, super.getContext() is null and the method returns null unless
    // fragmentGetContextFix is set. That flag is only set inside initializeComponentContext, so
    // when it is true the wrapper already exists and the earlier wrapper is returned.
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
