/*
 * Supplies MailboxService from AppProvidersModule.provideMailboxService and needs no other
 * dependency. get() and the static provideMailboxService share one path, so a value obtained
 * either way has passed the same non-null check.
 */
package app.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import de.torvonia.amg.mailbox.MailboxService;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class MailboxServiceFactory implements Factory<MailboxService> {
  private final AppProvidersModule module;

  public MailboxServiceFactory(AppProvidersModule module) {
    this.module = module;
  }

  @Override
  public MailboxService get() {
    return provideMailboxService(module);
  }

  public static MailboxServiceFactory create(AppProvidersModule module) {
    return new MailboxServiceFactory(module);
  }

  public static MailboxService provideMailboxService(AppProvidersModule instance) {
    // Throws NullPointerException when the module yields null.
    return Preconditions.checkNotNullFromProvides(instance.provideMailboxService());
  }
}
