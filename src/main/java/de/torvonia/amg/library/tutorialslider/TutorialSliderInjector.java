/*
 * Fragment-component entry point that InjectableTutorialFragment casts its component to, so it can
 * inject an AnimationTutorialFragment.
 */
package de.torvonia.amg.library.tutorialslider;

import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
        topLevelClass = AnimationTutorialFragment.class
)
@dagger.hilt.internal.GeneratedEntryPoint
@dagger.hilt.InstallIn({dagger.hilt.android.components.FragmentComponent.class})
public abstract interface TutorialSliderInjector
{
  // Fills the fragment's injected members.
  public abstract void inject(AnimationTutorialFragment fragment);
}
