/*
 * Installed in the fragment component so the Hilt base can cast that component to this type and
 * inject a SecurityQuestionFragment through its single method.
 */
package de.torvonia.amg.feature.passwordforgotten.report;

/** Generated entry point to inject fields into *.SecurityQuestionFragment. */
@dagger.hilt.codegen.OriginatingElement(topLevelClass = SecurityQuestionFragment.class)
@dagger.hilt.internal.GeneratedEntryPoint
@dagger.hilt.InstallIn({dagger.hilt.android.components.FragmentComponent.class})
public interface SecurityQuestionFragmentInjector {
  void injectPasswordForgottenSecurityQuestionFragment(SecurityQuestionFragment fragment);
}
