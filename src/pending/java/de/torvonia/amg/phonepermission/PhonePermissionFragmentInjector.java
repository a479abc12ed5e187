package de.torvonia.amg.phonepermission;

import dagger.hilt.InstallIn;

@a7.a_2(topLevelClass = PhonePermissionFragment.class)
@c7.e_2
@InstallIn(r6.c_2.class)
public  interface PhonePermissionFragmentInjector {
  /**
   * Called once per fragment from the base class inject().
   */
  void inject(PhonePermissionFragment fragment);
}
