/*
 * Declares the entry point, installed in the activity component, through which
 * HiltDataChangeActivity's inject() fills DataChangeActivity's dependencies.
 */
package de.torvonia.amg.mydata.changeable;

import dagger.hilt.InstallIn;

@dagger.hilt.codegen.OriginatingElement(
        topLevelClass = DataChangeActivity.class
)
@dagger.hilt.internal.GeneratedEntryPoint
@InstallIn(dagger.hilt.android.components.ActivityComponent.class)
public interface DataChangeActivityInjector {
    void inject(DataChangeActivity activity);
}
