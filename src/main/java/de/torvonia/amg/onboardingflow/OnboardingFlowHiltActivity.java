/*
 * Injects this activity, cast to OnboardingFlowActivity, through OnboardingFlowActivityComponent
 * once a context is available. The constructor registers a listener that calls inject(), and
 * inject() reaches the component through componentManager(), which creates a single
 * ActivityComponentManager lazily. The default ViewModel factory is wrapped so that injected view
 * models can be built.
 */
package de.torvonia.amg.onboardingflow;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

import de.torvonia.amg.base.mvvm.ViewModelActivity;

public abstract class OnboardingFlowHiltActivity extends ViewModelActivity implements GeneratedComponentManagerHolder {

	private final Object componentLock;

	private volatile ActivityComponentManager componentManager;

	private boolean injected = false;

	OnboardingFlowHiltActivity() {
		super();
		componentLock = new Object();

		// Registered in the constructor so that injection is tied to the first moment a context
		// exists.
		addInjectionListener();
	}

	private void addInjectionListener() {
		addOnContextAvailableListener(new OnContextAvailableListener() {
			@Override
			public void onContextAvailable(Context context) {
				inject();
			}
		});
	}

	@Override
	public final Object generatedComponent() {
		return componentManager().generatedComponent();
	}

	@Override
	public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
		return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
	}

	@Override
	public final ActivityComponentManager componentManager() {
		if (componentManager == null) {
			synchronized (componentLock) {
				// The second check inside the lock means two threads racing past the first check
				// still create only one manager. The volatile field makes the finished manager
				// visible to both.
				if (componentManager == null) {
					componentManager = createComponentManager();
				}
			}
		}
		return componentManager;
	}

	protected ActivityComponentManager createComponentManager() {
		return new ActivityComponentManager(this);
	}

	protected void inject() {
		// The flag limits injection to a single run, even if inject() is reached more than once.
		if (!injected) {
			injected = true;
			((OnboardingFlowActivityComponent) generatedComponent()).injectActivity(((OnboardingFlowActivity) UnsafeCasts.unsafeCast(this)));
		}
	}
}
