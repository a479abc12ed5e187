/*
 * Supplies a NotificationChangeRepository from
 * AppProvidersModule.provideNotificationChangeRepository. The factory keeps no state beyond the
 * module, so each get() calls the module method again; the singleton scope on the class is only
 * metadata.
 */
package app.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import de.torvonia.amg.repositories.selfservice.NotificationChangeRepository;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class NotificationChangeRepositoryFactory implements Factory<NotificationChangeRepository> {
  private final AppProvidersModule module;

  public NotificationChangeRepositoryFactory(AppProvidersModule module) {
    this.module = module;
  }

  @Override
  public NotificationChangeRepository get() {
    return provideNotificationChangeRepository(module);
  }

  public static NotificationChangeRepositoryFactory create(AppProvidersModule module) {
    return new NotificationChangeRepositoryFactory(module);
  }

  /**
   * Static, so a value can be drawn from a module instance without building the factory, under the
   * same null check as get().
   */
  public static NotificationChangeRepository provideNotificationChangeRepository(
      AppProvidersModule instance) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideNotificationChangeRepository());
  }
}
