package de.torvonia.amg.activationflow.securityquestion;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.i_2;
import androidx.annotation.l0_2;
import androidx.lifecycle.m1_2;

import c7.f_2;

import de.torvonia.amg.base.core.fragment.FragmentView;

/**
 * Base for SecurityQuestionFragment: inject() casts this to that class, so only
 * SecurityQuestionFragment may extend this base.
 */
public abstract class HiltSecurityQuestionFragment extends de.torvonia.amg.base.mvp.BaseMvpFragment implements c7.d_2 {
  private volatile dagger.hilt.android.internal.managers.g_2 componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  /**
   * Runs its body once. Both fields are set only while contextWrapper is null, so later attaches
   * reuse the first wrapper and flag.
   */
  private void initContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = dagger.hilt.android.internal.managers.g_2.b(super.getContext(), this);
      contextInitialized = dagger.hilt.android.flags.a_2.a(super.getContext());
    }
  }


  @i_2
  @l0_2
  @Override
  public void onAttach(final Activity activity) {
    super.onAttach(activity);

    final ContextWrapper contextWrapper = this.contextWrapper;
    // The condition holds on the first attach, when there is no wrapper yet, or when the stored
    // wrapper maps back to this same activity.
    f_2.d(
            contextWrapper == null || dagger.hilt.android.internal.managers.g_2.d(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    inject();
  }

  @i_2
  @Override
  public void onAttach(final Context context) {
    super.onAttach(context);

    initContextWrapper();
    inject();
  }

  @Override
  @fk.h_2
  public FragmentView getUiState() {
    return super.getScreen();
  }

  private boolean contextInitialized;
  private ContextWrapper contextWrapper;

  @Override
  public final dagger.hilt.android.internal.managers.g_2 componentManager() {
    // The volatile field lets readers skip the lock once it is set. The second null check inside
    // the lock stops two threads from each creating a manager.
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
  protected dagger.hilt.android.internal.managers.g_2 createComponentManager() {
    return new dagger.hilt.android.internal.managers.g_2(this);
  }

  protected void inject() {
    // Both onAttach overloads call this, so the flag keeps injection to a single run per instance.
    if (!injected) {
      injected = true;
      ((SecurityQuestionFragmentComponent) generatedComponent()).inject((SecurityQuestionFragment) c7.i_2.a(this));
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // Cloning leaves super's inflater untouched and binds the copy to the returned context.
    return layoutInflater.cloneInContext(dagger.hilt.android.internal.managers.g_2.c(layoutInflater, this));
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // Before the first attach, super's context is null and the flag is false, so this returns null
    // rather than wrapping no context.
    if (super.getContext() == null && !contextInitialized) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  @Override
  public m1_2.b_2 getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.a_2.b(this, super.getDefaultViewModelProviderFactory());
  }
}
