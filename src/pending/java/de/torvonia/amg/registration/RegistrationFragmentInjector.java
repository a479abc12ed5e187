package de.torvonia.amg.registration;

import dagger.hilt.InstallIn;

@a7.a_2(topLevelClass = WebViewFragment.class)
@c7.e_2
@InstallIn(r6.c_2.class)
public  interface RegistrationFragmentInjector {
  /**
   * The parameter matches the WebViewFragment cast in RegistrationFragmentBase.inject().
   */
  void inject(WebViewFragment fragment);
}
