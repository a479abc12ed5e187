/*
 * Entry point installed in the fragment component; the fragment base casts its generated component
 * to this type to inject PhonePermissionFragment.
 */
package de.torvonia.amg.phonepermission;

import dagger.hilt.InstallIn;

@dagger.hilt.codegen.OriginatingElement(topLevelClass = PhonePermissionFragment.class)
@dagger.hilt.internal.GeneratedEntryPoint
@InstallIn(dagger.hilt.android.components.FragmentComponent.class)
public  interface PhonePermissionFragmentInjector {
  void inject(PhonePermissionFragment fragment);
}
