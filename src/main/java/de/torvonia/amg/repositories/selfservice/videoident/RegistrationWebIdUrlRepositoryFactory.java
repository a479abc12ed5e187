/*
 * Supplies RegistrationWebIdUrlRepository instances to Dagger through the no-argument constructor;
 * get() delegates to newInstance(), and create() returns one shared factory.
 */
package de.torvonia.amg.repositories.selfservice.videoident;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class RegistrationWebIdUrlRepositoryFactory implements Factory<RegistrationWebIdUrlRepository> {
  @Override
  public RegistrationWebIdUrlRepository get() {
    return newInstance();
  }

  public static RegistrationWebIdUrlRepositoryFactory create() {
    // The JVM initializes InstanceHolder on first access to INSTANCE, so the single factory is
    // created lazily without explicit locking.
    return InstanceHolder.INSTANCE;
  }

  public static RegistrationWebIdUrlRepository newInstance() {
    // Returns a fresh repository every time; any sharing comes from outside this class.
    return new RegistrationWebIdUrlRepository();
  }

  private static final class InstanceHolder {
    private static final RegistrationWebIdUrlRepositoryFactory INSTANCE = new RegistrationWebIdUrlRepositoryFactory();
  }
}
