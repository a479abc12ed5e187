/*
 * Injects this fragment, cast to UnlockAppFragment, through UnlockAppFragmentComponent when it
 * attaches, and hands out a context and layout inflater wrapped by FragmentComponentManager. Both
 * onAttach overloads build the wrapper once and then call inject(). inject() runs only once and
 * reaches the component that componentManager() creates lazily under a lock.
 */
package de.torvonia.amg.onboardingflow.steps.unlockapp;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import de.torvonia.amg.base.mvvm.MvvmFragment;

public abstract class UnlockAppHiltFragment extends MvvmFragment implements GeneratedComponentManagerHolder {

	private final Object componentLock = new Object();

	private volatile FragmentComponentManager fragmentComponentManager;

	private boolean injected = false;

	private ContextWrapper componentContext;

	/**
	 * Read when the wrapper is built. When true, getContext() keeps returning the wrapper even
	 * after the host context is gone.
	 */
	private boolean disableGetContext;

	private void initializeComponentContext() {
		// The null check stops the wrapper and flag from being rebuilt when both onAttach
		// overloads run for the same attach.
		if (componentContext == null) {
			componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
			disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
		}
	}

	@Override
	@CallSuper
	@MainThread
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// A repeat attach passes only if it finds the same activity that the stored wrapper was
		// built on. A different activity fails here, because the wrapper and the injected
		// component stay tied to the first one.
		Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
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
		// Views inflated through this fragment get a context wrapped around the fragment instead
		// of the bare host context.
		return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
	}

	@Override
	public final FragmentComponentManager componentManager() {
		if (fragmentComponentManager == null) {
			synchronized (componentLock) {
				if (fragmentComponentManager == null) {
					fragmentComponentManager = createComponentManager();
				}
			}
		}
		return fragmentComponentManager;
	}

	protected FragmentComponentManager createComponentManager() {
		return new FragmentComponentManager(this);
	}

	protected void inject() {
		if (!injected) {
			injected = true;
			((UnlockAppFragmentComponent) generatedComponent()).injectFragment(((UnlockAppFragment) UnsafeCasts.unsafeCast(this)));
		}
	}

	@Override
	public final Object generatedComponent() {
		return componentManager().generatedComponent();
	}

	@Override
	public Context getContext() {
		// Before attach, or after detach when the flag is false, this returns null like a plain
		// fragment instead of a stale wrapper.
		if (super.getContext() == null && !disableGetContext) {
			return null;
		}
		initializeComponentContext();
		return componentContext;
	}

	@Override
	public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
		return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
	}
}
