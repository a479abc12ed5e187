/*
 * Supplies a NotificationChannelManager, which is the type that the method named
 * provideNotificationService on AppProvidersModule returns. get() forwards to the static helper,
 * which checks the result for null before returning it.
 */
package app.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import de.torvonia.amg.notification.NotificationChannelManager;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class NotificationServiceFactory implements Factory<NotificationChannelManager> {
  private final AppProvidersModule module;

  public NotificationServiceFactory(AppProvidersModule module) {
    this.module = module;
  }

  @Override
  public NotificationChannelManager get() {
    return provideNotificationService(module);
  }

  public static NotificationServiceFactory create(AppProvidersModule module) {
    return new NotificationServiceFactory(module);
  }

  public static NotificationChannelManager provideNotificationService(AppProvidersModule instance) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideNotificationService());
  }
}
