package de.torvonia.amg.mydata.personaldetails;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import de.torvonia.amg.base.core.fragment.FragmentView;
import de.torvonia.amg.mydata.changeable.BaseDataChangeFragment;
import de.torvonia.amg.mydata.changeable.FieldId;

import org.jetbrains.annotations.NotNull;

/**
 * inject() uses ChangePersonalDetailsInjector and casts to PersonalDetailsFragment, so only that
 * subclass works; other types fail the cast.
 */
public abstract class PersonalDetailsHiltFragment<F extends FieldId> extends BaseDataChangeFragment<F> implements dagger.hilt.internal.GeneratedComponentManagerHolder {
  /** The component manager, created lazily in {@link #componentManager()}. */
  private volatile FragmentComponentManager componentManager;

  /** The lock for instantiating the component manager. */
  private final Object componentLock = new Object();

  /** Indicates whether this fragment has already been injected. */
  private boolean injected = false;

  /**
   * Built once and never reset, so later calls reuse the first wrapper.
   */
  private ContextWrapper componentContext;

  /**
   * Read only in getContext(). When it is set, getContext() returns the wrapper even after super.getContext() has become
   * null.
   */
  private boolean disableGetContext;

  private void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  @androidx.annotation.CallSuper
  @MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContextParent = componentContext;
    // componentContext is never rebuilt, so a second call with another activity would keep the old
    // wrapper. The check only passes on the first call or for the same activity.
    dagger.hilt.internal.Preconditions.checkState(wrappedContextParent == null || FragmentComponentManager.findActivity(wrappedContextParent) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    // onAttach(Activity) and onAttach(Context) both call inject(). The injected flag makes whichever runs second a no-op.
    inject();
  }

  @Override
  @androidx.annotation.CallSuper
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  @Override
  @NotNull
  public FragmentView getUiState() {
    return getScreen();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  /**
   * Returns the component manager, creating it on first use.
   */
  @Override
  public final FragmentComponentManager componentManager() {
    // Double-checked locking. The volatile read avoids locking once the manager exists, and the
    // inner check prevents two instances.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /** Creates the component manager. */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  protected void inject() {
    if (!injected) {
      // The flag is set before injecting, so a throwing injectFragment is never retried.
      injected = true;
      ((ChangePersonalDetailsInjector) generatedComponent()).inject((PersonalDetailsFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // Returns null once super.getContext() is null, unless disableGetContext is set.
    if (super.getContext() == null && !disableGetContext) {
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
