/*
 * Supplies NotificationRepository through AppProvidersModule.provideNotificationRepository. It is
 * a separate binding from NotificationChangeRepository, which another factory draws from a
 * different method of the same module.
 */
package app.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import de.torvonia.amg.repositories.selfservice.NotificationRepository;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class NotificationRepositoryFactory implements Factory<NotificationRepository> {
  private final AppProvidersModule module;

  public NotificationRepositoryFactory(AppProvidersModule module) {
    this.module = module;
  }

  @Override
  public NotificationRepository get() {
    return provideNotificationRepository(module);
  }

  public static NotificationRepositoryFactory create(AppProvidersModule module) {
    return new NotificationRepositoryFactory(module);
  }

  public static NotificationRepository provideNotificationRepository(AppProvidersModule instance) {
    // Throws NullPointerException if the module returns null, rather than passing null on to the
    // caller.
    return Preconditions.checkNotNullFromProvides(instance.provideNotificationRepository());
  }
}
