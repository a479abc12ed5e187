package de.torvonia.amg.features.analytics.crashreport;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.i_2;
import androidx.annotation.l0_2;
import androidx.lifecycle.m1_2;

import c7.d_2;
import c7.f_2;

import dagger.hilt.android.internal.managers.g_2;

/**
 * Base for CrashReportOptInFragment. The cast in inject() requires every instance to be that
 * subclass.
 */
public abstract class CrashReportFragmentBase extends androidx.fragment.app.c_2 implements d_2 {
  /**
   * Volatile so that the double-checked creation in componentManager() hands other threads a fully
   * built manager.
   */
  private volatile g_2 componentManager;

  private ContextWrapper componentContext;

  private final Object componentLock = new Object();

  private boolean disableGetContextFix;

  private boolean injected = false;

  /**
   * Fills the wrapper and flag once per instance. Later calls keep both, even if the host context
   * changes.
   */
  private void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = g_2.b(super.getContext(), this);
      disableGetContextFix = dagger.hilt.android.flags.a_2.a(super.getContext());
    }
  }

  @i_2
  @l0_2
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = componentContext;
    // Passes only on the first attach or when the stored wrapper maps back to this same activity.
    // Attaching to a different activity fails here.
    f_2.d(wrapper == null || g_2.d(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  @i_2
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
    return localInflater.cloneInContext(g_2.c(localInflater, this));
  }

  @Override
  public final g_2 componentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected g_2 createComponentManager() {
    return new g_2(this);
  }

  /**
   * The flag is set before the call. Both onAttach overloads call this, yet injection runs once,
   * and a failure is not retried.
   */
  protected void inject() {
    if (!injected) {
      injected = true;
      ((CrashReportFragmentInjector) generatedComponent()).inject((CrashReportOptInFragment) c7.i_2.a(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // The base context is null when detached. Unless the flag is set, callers then get null
    // instead of the cached wrapper.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public m1_2.b_2 getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.a_2.b(
        this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * Package-private constructors, so only classes in this package can extend this base.
   */
  CrashReportFragmentBase() {
    super();
  }

  /**
   * Passes the layout id straight through to the parent constructor.
   */
  CrashReportFragmentBase(int contentLayoutId) {
    super(contentLayoutId);
  }
}
