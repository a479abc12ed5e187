/*
 * Installed in the fragment component so the Hilt base can cast that component to this type and
 * inject a PasswordForgottenFragment through it.
 */
package de.torvonia.amg.feature.passwordforgotten.report;

/** Generated entry point to inject fields into *.PasswordForgottenFragment. */
@dagger.hilt.codegen.OriginatingElement(topLevelClass = PasswordForgottenFragment.class)
@dagger.hilt.internal.GeneratedEntryPoint
@dagger.hilt.InstallIn({dagger.hilt.android.components.FragmentComponent.class})
public interface PasswordForgottenFragmentInjector {
  void injectPasswordForgottenFragment(PasswordForgottenFragment fragment);
}
