/*
 * Supplies RegistrationIdentificationMethodRepository instances to Dagger through the repository's
 * no-argument constructor, and shares one factory object that create() hands out from a lazily
 * loaded holder class.
 */
package de.torvonia.amg.repositories.selfservice.videoident;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class RegistrationIdentificationMethodRepositoryFactory implements Factory<RegistrationIdentificationMethodRepository> {
  @Override
  public RegistrationIdentificationMethodRepository get() {
    // Each call builds a new repository; the Singleton scope recorded in the annotation is not
    // enforced in this class.
    return newInstance();
  }

  public static RegistrationIdentificationMethodRepositoryFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RegistrationIdentificationMethodRepository newInstance() {
    return new RegistrationIdentificationMethodRepository();
  }

  private static final class InstanceHolder {
    private static final RegistrationIdentificationMethodRepositoryFactory INSTANCE = new RegistrationIdentificationMethodRepositoryFactory();
  }
}
