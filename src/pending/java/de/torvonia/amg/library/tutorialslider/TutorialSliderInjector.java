package de.torvonia.amg.library.tutorialslider;

import a7.a_2;

@a_2(
        topLevelClass = AnimationTutorialFragment.class
)
@c7.e_2
@dagger.hilt.e_2({r6.c_2.class})
public abstract interface TutorialSliderInjector
{
  // InjectableTutorialFragment calls this at most once per fragment instance.
  public abstract void inject(AnimationTutorialFragment fragment);
}
