/*
 * Supplies androidx NotificationManagerCompat from AppProvidersModule.provideNotificationCompat.
 * The module method is called with no arguments on each get(), and the factory holds nothing but
 * the module.
 */
package app.di;

import androidx.core.app.NotificationManagerCompat;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class NotificationManagerFactory implements Factory<NotificationManagerCompat> {
  private final AppProvidersModule module;

  public NotificationManagerFactory(AppProvidersModule module) {
    this.module = module;
  }

  @Override
  public NotificationManagerCompat get() {
    return provideNotificationManager(module);
  }

  public static NotificationManagerFactory create(AppProvidersModule module) {
    return new NotificationManagerFactory(module);
  }

  public static NotificationManagerCompat provideNotificationManager(AppProvidersModule instance) {
    // A null NotificationManagerCompat from the module fails here with NullPointerException
    // instead of reaching the caller.
    return Preconditions.checkNotNullFromProvides(instance.provideNotificationCompat());
  }
}
