/*
 * Hilt entry point in the fragment component. HiltUserActivationFragment casts its component to
 * this type and calls inject on UserActivationCodeInputErrorFragment.
 */
package de.torvonia.amg.activationflow.useractivation;

/**
 * Entry point that injects the fragment's members.
 */
@dagger.hilt.codegen.OriginatingElement(topLevelClass = UserActivationCodeInputErrorFragment.class)
@dagger.hilt.internal.GeneratedEntryPoint
@dagger.hilt.InstallIn(dagger.hilt.android.components.FragmentComponent.class)
public interface UserActivationFragmentComponent {
  void inject(UserActivationCodeInputErrorFragment fragment);
}
