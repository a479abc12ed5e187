/*
 * Entry point in the fragment component. CodeSupportBaseFragment casts its generated component to
 * it and injects a CodeSupportFragment once, on attach.
 */
package de.torvonia.amg.feature.passwordforgotten.codesupport;

import dagger.hilt.InstallIn;

@dagger.hilt.codegen.OriginatingElement(
    topLevelClass = CodeSupportFragment.class
)
@dagger.hilt.internal.GeneratedEntryPoint
@InstallIn(dagger.hilt.android.components.FragmentComponent.class)
public interface CodeSupportFragmentInjector {
  void inject(CodeSupportFragment codeSupportFragment);
}
