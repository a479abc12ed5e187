/*
 * Fills the handler field of a PhonePermissionFragment: injectMembers takes one
 * PhonePermissionHandler from the provider and passes it to the static injectHandler, which writes
 * the field directly.
 */
package de.torvonia.amg.phonepermission;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class PhonePermissionFragmentMembersInjector implements dagger.MembersInjector<PhonePermissionFragment> {
  /**
   * get() is called on every injectMembers() call, so sharing of the handler is decided by this provider.
   */
  private final javax.inject.Provider<PhonePermissionHandler> provider;

  public PhonePermissionFragmentMembersInjector(javax.inject.Provider<PhonePermissionHandler> instance) {
    this.provider = instance;
  }

  /**
   * Static alternative to the constructor; both only keep the provider, and nothing is fetched
   * until injectMembers runs.
   */
  public static dagger.MembersInjector<PhonePermissionFragment> create(
      final javax.inject.Provider<PhonePermissionHandler> provider) {
    return new PhonePermissionFragmentMembersInjector(provider);
  }

  @Override
  public void injectMembers(final PhonePermissionFragment target) {
    PhonePermissionFragmentMembersInjector.injectHandler(target, provider.get());
  }

  @InjectedFieldSignature("de.torvonia.amg.phonepermission.PhonePermissionFragment.handler")
   public static void injectHandler(PhonePermissionFragment target,
      PhonePermissionHandler handler) {
    // The value is assigned as given with no check, so whatever the provider returns, null
    // included, ends up in the field.
    target.handler = handler;
  }
}
