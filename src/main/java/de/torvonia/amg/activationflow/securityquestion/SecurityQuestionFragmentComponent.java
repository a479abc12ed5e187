/*
 * Hilt entry point installed in the fragment component. HiltSecurityQuestionFragment casts its
 * component to this type and calls inject to fill SecurityQuestionFragment's members.
 */
package de.torvonia.amg.activationflow.securityquestion;

import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point that injects the fragment's members.
 */
@dagger.hilt.codegen.OriginatingElement(topLevelClass = SecurityQuestionFragment.class)
@GeneratedEntryPoint
@dagger.hilt.InstallIn(dagger.hilt.android.components.FragmentComponent.class)
public interface SecurityQuestionFragmentComponent {
  void inject(SecurityQuestionFragment fragment);
}
