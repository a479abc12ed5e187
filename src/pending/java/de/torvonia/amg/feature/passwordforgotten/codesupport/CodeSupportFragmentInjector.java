package de.torvonia.amg.feature.passwordforgotten.codesupport;

import dagger.hilt.InstallIn;

@a7.a_2(
    topLevelClass = CodeSupportFragment.class
)
@c7.e_2
@InstallIn(r6.c_2.class)
public interface CodeSupportFragmentInjector {
  /**
   * Called from CodeSupportBaseFragment.injectFragment, at most once per fragment instance.
   */
  void inject(CodeSupportFragment codeSupportFragment);
}
