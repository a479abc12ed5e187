/*
 * Entry point in the activity component; the activity base casts its generated component to this
 * type to inject PregnancyCompanionActivity.
 */
package de.torvonia.amg.pregnancycompanion;

import dagger.hilt.InstallIn;

@dagger.hilt.codegen.OriginatingElement(topLevelClass = PregnancyCompanionActivity.class)
@dagger.hilt.internal.GeneratedEntryPoint
@InstallIn(dagger.hilt.android.components.ActivityComponent.class)
public  interface PregnancyCompanionActivityInjector {
  void inject(PregnancyCompanionActivity activity);
}
