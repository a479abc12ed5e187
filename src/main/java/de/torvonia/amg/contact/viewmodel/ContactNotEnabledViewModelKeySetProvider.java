/*
 * Supplies the key-set string for ContactNotEnabledViewModel, its fully qualified class name, by
 * delegating to ContactNotEnabledViewModelHiltModule.ContactNotEnabledViewModelKeyModule.key().
 * The single shared provider comes from getInstance, and get() simply returns key().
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
public final class ContactNotEnabledViewModelKeySetProvider implements Factory<String> {
  // Holds the lazily created shared instance.
  private static final class ContactNotEnabledViewModelKeySetHolder {
    /**
     * Class initialization of the holder creates this exactly once, even when the first calls to
     * getInstance come from several threads at once.
     */
    private static final ContactNotEnabledViewModelKeySetProvider INSTANCE = new ContactNotEnabledViewModelKeySetProvider();

    static ContactNotEnabledViewModelKeySetProvider getInstance() {
      return INSTANCE;
    }
  }

  @Override
  public String get() {
    return key();
  }

  public static ContactNotEnabledViewModelKeySetProvider getInstance() {
    return ContactNotEnabledViewModelKeySetHolder.getInstance();
  }

  public static String key() {
    // checkNotNullFromProvides throws if the module method returns null; here the method returns a
    // constant, so the result always passes.
    return Preconditions.checkNotNullFromProvides(ContactNotEnabledViewModelHiltModule.ContactNotEnabledViewModelKeyModule.key());
  }
}
