/*
 * Supplies the key-set string for ContactDialogViewModel, its fully qualified class name, by
 * delegating to ContactDialogViewModelHiltModule.ContactDialogViewModelKeyModule.key(). One shared
 * provider is reached through getInstance, and get() and key() return the same value.
 */
package de.torvonia.amg.contact.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class ContactDialogViewModelKeySetProvider implements Factory<String> {
  // Holds the lazily created shared instance.
  private static final class ContactDialogViewModelKeySetHolder {
    /**
     * Class initialization of the holder creates this exactly once, even when several threads call
     * getInstance for the first time together.
     */
    private static final ContactDialogViewModelKeySetProvider INSTANCE = new ContactDialogViewModelKeySetProvider();

    static ContactDialogViewModelKeySetProvider getInstance() {
      return INSTANCE;
    }
  }

  @Override
  public String get() {
    return key();
  }

  public static ContactDialogViewModelKeySetProvider getInstance() {
    return ContactDialogViewModelKeySetHolder.getInstance();
  }

  public static String key() {
    // checkNotNullFromProvides throws if the module method returns null; the module returns a
    // constant string, so the check passes.
    return Preconditions.checkNotNullFromProvides(ContactDialogViewModelHiltModule.ContactDialogViewModelKeyModule.key());
  }
}
