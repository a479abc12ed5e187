/*
 * Runs member injection on an existing ContactNotEnabledViewModel by handing it to
 * MvvmBaseMembersInjector.injectInitialize, the same step ContactNotEnabledViewModelFactory.get()
 * applies after construction.
 */
package de.torvonia.amg.contact.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import de.torvonia.amg.base.mvvm.base.MvvmBaseMembersInjector;

import dagger.MembersInjector;
@QualifierMetadata
@DaggerGenerated
public final class ContactNotEnabledViewModelMembersInjector implements MembersInjector<ContactNotEnabledViewModel> {
  /**
   * The injector has no state, so each new one behaves the same.
   */
  public static MembersInjector<ContactNotEnabledViewModel> create() {
    return new ContactNotEnabledViewModelMembersInjector();
  }

  @Override
  public void injectMembers(ContactNotEnabledViewModel instance) {
    MvvmBaseMembersInjector.injectInitialize(instance);
  }
}
