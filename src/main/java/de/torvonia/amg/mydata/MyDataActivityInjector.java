package de.torvonia.amg.mydata;

/**
 * The Hilt_ base casts the generatedComponent() result to this type to inject the activity.
 */
@dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityComponent.class)
@dagger.hilt.internal.GeneratedEntryPoint
@dagger.hilt.codegen.OriginatingElement(topLevelClass = MyDataActivity.class)
public interface MyDataActivityInjector {

    void inject(MyDataActivity activity);
}
