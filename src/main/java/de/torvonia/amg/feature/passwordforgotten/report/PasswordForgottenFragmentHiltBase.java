/*
 * Connects PasswordForgottenFragment to Hilt. Attaching builds a context wrapper bound to this
 * fragment and then fills the fragment's fields once from its fragment component. The component's
 * manager is created lazily, on first use. getContext, the layout inflater and the default view
 * model factory all go through that wrapper or component, so views and view models reach the
 * fragment's bindings. The wrapper, fallback flag and injected flag are per-instance state set
 * during attach and reused afterwards.
 */
package de.torvonia.amg.feature.passwordforgotten.report;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import de.torvonia.amg.base.core.fragment.FragmentView;

/**
 * onAttach(Activity) and onAttach(Context) both build the wrapper and inject; the null check and the injected flag make the
 * second call do nothing.
 */
public abstract class PasswordForgottenFragmentHiltBase extends de.torvonia.amg.feature.passwordforgotten.PasswordForgottenFragment
    implements dagger.hilt.internal.GeneratedComponentManagerHolder {
  /**
   * Created once from the host context and kept, so later attaches and getContext calls reuse the
   * first wrapper.
   */
  private ContextWrapper hiltContextWrapper;

  /**
   * Captured with the wrapper. When true, getContext still returns the cached wrapper after
   * super.getContext() has turned null.
   */
  private boolean contextNeedsFallback;

  @Override
  @androidx.annotation.CallSuper
  @MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Read before initializeComponentContext may set it, so the check below only matters on a
    // repeat attach.
    ContextWrapper hiltContextWrapper = this.hiltContextWrapper;
    // Throws IllegalStateException when an existing wrapper points to another activity. For
    // example, a wrapper made under activity A fails when the instance attaches to activity B. The
    // first attach passes with the wrapper still null.
    dagger.hilt.internal.Preconditions.checkState(
        hiltContextWrapper == null
            || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(hiltContextWrapper) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be"
                + " retained.");
    initializeComponentContext();
    injectFragmentOnce();
  }

  private void initializeComponentContext() {
    if (hiltContextWrapper == null) {
      // Takes super.getContext() because this class's getContext calls back into this method and
      // would recurse.
      hiltContextWrapper = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextNeedsFallback = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  @androidx.annotation.CallSuper
  public void onAttach(Context context) {
    super.onAttach(context);
    // This path skips the same-activity check done by the Activity overload.
    initializeComponentContext();
    injectFragmentOnce();
  }

  @Override
  @org.jetbrains.annotations.NotNull
  public FragmentView getUiState() {
    // Exposes the superclass screen as the UI state, declared non-null.
    return getScreen();
  }

  // Generated component holder support.
  private volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;

  /**
   * Guards only the one-time creation of componentManager.
   */
  private final Object componentLock = new Object();

  @Override
  public final dagger.hilt.android.internal.managers.FragmentComponentManager componentManager() {
    // Double-checked locking: the volatile read avoids the lock once set, and the inner check
    // prevents two threads from each creating a manager.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Subclasses can override this to provide another manager; componentManager calls it at most
   * once per instance.
   */
  protected dagger.hilt.android.internal.managers.FragmentComponentManager createComponentManager() {
    return new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
  }

  // Track if injection has occurred.
  private boolean injected = false;
  protected void injectFragmentOnce() {
    if (!injected) {
      // Set before injecting, so a nested call, or a retry after the injection throws, does not
      // inject again.
      injected = true;
      ((PasswordForgottenFragmentInjector) generatedComponent())
          .injectPasswordForgottenFragment((PasswordForgottenFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The clone keeps the base inflater unchanged, while views inflated here get a context that
    // leads to this fragment's component.
    return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final Object generatedComponent() {
    // The first call creates the manager. injectFragmentOnce casts the returned component to
    // PasswordForgottenFragmentInjector.
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // Returns null only when detached with the fallback off. With it on, the wrapper from the
    // earlier attach survives detach.
    if (super.getContext() == null && !contextNeedsFallback) {
      return null;
    }
    // If getContext runs during super.onAttach, before onAttach's own initialize step, the wrapper
    // is created here first.
    initializeComponentContext();
    return hiltContextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the superclass factory so Hilt view models come from the component and others use the
    // default factory.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }
}
