/*
 * Entry point installed in FragmentComponent. PasswordForgottenSuccessFragmentBase casts its
 * component to this interface and calls inject on a PasswordChangeSuccessFragment.
 */
package de.torvonia.amg.feature.passwordforgotten.redefine;

import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.InstallIn;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = PasswordChangeSuccessFragment.class)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface PasswordForgottenSuccessFragmentComponent {
  void inject(PasswordChangeSuccessFragment passwordForgottenSuccessFragment);
}
