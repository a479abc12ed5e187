/*
 * Entry point in the fragment component that the registration fragment base uses to inject
 * WebViewFragment.
 */
package de.torvonia.amg.registration;

import dagger.hilt.InstallIn;

@dagger.hilt.codegen.OriginatingElement(topLevelClass = WebViewFragment.class)
@dagger.hilt.internal.GeneratedEntryPoint
@InstallIn(dagger.hilt.android.components.FragmentComponent.class)
public  interface RegistrationFragmentInjector {
  void inject(WebViewFragment fragment);
}
