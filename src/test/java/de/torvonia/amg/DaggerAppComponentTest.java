/*
 * Builds the generated Hilt components by hand, from the singleton component down to a view model
 * component, through Hilt's entry-point interfaces. The singleton is cast to the
 * retained-component builder entry point, the retained component to the activity-component builder
 * entry point, and the activity component hands out the view model component builder. Each level
 * is built from the one before it, so the order of builds can't change. The test then compares the
 * activity component's view model keys with the key set of the view model component's map and pins
 * the count at 15, so adding or removing a Hilt view model means changing that number.
 */
package de.torvonia.amg;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;

import androidx.lifecycle.SavedStateHandle;
import androidx.test.core.app.ApplicationProvider;

import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.modules.ApplicationContextModule;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The graph as the app's Hilt activities reach it: Hilt's view model factory looks a view model up
 * by the keys the activity component lists, so every key must have a provider in the view model
 * component's map, and the map nothing the keys don't name.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DaggerAppComponentTest {

  @Test
  public void everyViewModelKeyOfTheActivityComponentHasAProvider() {
    // ApplicationContextModule is given the Robolectric Application from @Config, so bindings that
    // ask for the application context resolve.
    Application application = ApplicationProvider.getApplicationContext();
    HiltComponents.SingletonComponent singleton = DaggerAppComponent.builder()
        .applicationContextModule(new ApplicationContextModule(application))
        .build();
    // The cast works only while the generated singleton component implements the entry point;
    // otherwise it throws ClassCastException here.
    HiltComponents.ActivityRetainedComponent retained = (HiltComponents.ActivityRetainedComponent)
        ((HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint) singleton)
            .retainedComponentBuilder().build();
    // The activity is built but not started (get() without setup()), since the component builder
    // only binds the instance.
    Activity activity = Robolectric.buildActivity(Activity.class).get();
    HiltComponents.ActivityComponent activityComponent = (HiltComponents.ActivityComponent)
        ((ActivityComponentManager.ActivityComponentBuilderEntryPoint) retained)
            .activityComponentBuilder().activity(activity).build();

    // Fresh, empty SavedStateHandle and RetainedLifecycleImpl are enough because no view model is
    // created; only the provider map is read.
    HiltComponents.ViewModelComponent viewModelComponent = (HiltComponents.ViewModelComponent)
        activityComponent.getViewModelComponentBuilder()
            .savedStateHandle(new SavedStateHandle())
            .viewModelLifecycle(new RetainedLifecycleImpl())
            .build();

    // Set equality ignores order, so both a key without a provider and a provider without a key
    // fail here.
    assertEquals(activityComponent.getViewModelKeys(),
        ((HiltViewModelFactory.ViewModelFactoriesEntryPoint) viewModelComponent).getHiltViewModelMap().keySet());
    // If both sides lost the same view model, the set comparison would still pass; the fixed count
    // catches that.
    assertEquals(15, activityComponent.getViewModelKeys().size());
  }
}
