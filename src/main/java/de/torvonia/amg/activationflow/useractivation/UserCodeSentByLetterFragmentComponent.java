/*
 * Hilt entry point in the fragment component. HiltUserCodeSentByLetterFragment casts its component
 * to this type to inject UserActivationCodeSentByLetterFragment.
 */
package de.torvonia.amg.activationflow.useractivation;

/**
 * Entry point that injects the fragment's members.
 */
@dagger.hilt.codegen.OriginatingElement(topLevelClass = UserActivationCodeSentByLetterFragment.class)
@dagger.hilt.internal.GeneratedEntryPoint
@dagger.hilt.InstallIn(dagger.hilt.android.components.FragmentComponent.class)
public interface UserCodeSentByLetterFragmentComponent {
  void inject(UserActivationCodeSentByLetterFragment fragment);
}
