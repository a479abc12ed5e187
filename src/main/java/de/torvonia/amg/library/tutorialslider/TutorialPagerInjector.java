/*
 * Fragment-component entry point whose single method lets InjectableTutorialPagerFragment inject a
 * TutorialPageFragment after casting its component to this type.
 */
package de.torvonia.amg.library.tutorialslider;

import dagger.hilt.codegen.OriginatingElement;

/**
 * The class named here is the one this entry point serves.
 */
@OriginatingElement(
        topLevelClass = TutorialPageFragment.class
)
@dagger.hilt.internal.GeneratedEntryPoint
@dagger.hilt.InstallIn({dagger.hilt.android.components.FragmentComponent.class})
public abstract interface TutorialPagerInjector
{
  public abstract void inject(TutorialPageFragment fragment);
}
