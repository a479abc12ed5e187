/*
 * Installed in the fragment component so the Hilt base can cast that component to this type and
 * inject a PasswordForgottenUserDataInputFragment through its single method.
 */
package de.torvonia.amg.feature.passwordforgotten.report;

/** Generated entry point to inject fields into *.PasswordForgottenUserDataInputFragment. */
@dagger.hilt.codegen.OriginatingElement(topLevelClass = PasswordForgottenUserDataInputFragment.class)
@dagger.hilt.internal.GeneratedEntryPoint
@dagger.hilt.InstallIn({dagger.hilt.android.components.FragmentComponent.class})
public interface UserDataInputFragmentInjector {
  void injectPasswordForgottenUserDataInputFragment(PasswordForgottenUserDataInputFragment fragment);
}
