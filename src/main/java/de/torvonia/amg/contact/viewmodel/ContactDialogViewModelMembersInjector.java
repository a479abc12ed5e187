/*
 * Runs member injection on an already constructed ContactDialogViewModel by passing it to
 * MvvmBaseMembersInjector.injectInitialize, the same step ContactDialogViewModelFactory.get()
 * applies after construction.
 */
package de.torvonia.amg.contact.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import de.torvonia.amg.base.mvvm.base.MvvmBaseMembersInjector;

import dagger.MembersInjector;
@QualifierMetadata
@DaggerGenerated
public final class ContactDialogViewModelMembersInjector implements MembersInjector<ContactDialogViewModel> {
  /**
   * The injector has no fields, so each new one behaves the same.
   */
  public static MembersInjector<ContactDialogViewModel> create() {
    return new ContactDialogViewModelMembersInjector();
  }

  @Override
  public void injectMembers(ContactDialogViewModel instance) {
    MvvmBaseMembersInjector.injectInitialize(instance);
  }
}
