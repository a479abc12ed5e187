/*
 * Supplies MessageRepository.AttachmentStore from
 * AppProvidersModule.provideMessageRepositoryFactory. get() calls the static proxy each time, so
 * the module is asked on every request and the factory stores nothing.
 */
package app.di;

import de.torvonia.amg.repositories.selfservice.messages.MessageRepository;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata("javax.inject.Singleton")
public final class MessageRepositoryFactory implements Factory<MessageRepository.AttachmentStore> {
  /**
   * Final, set by the constructor or create(); every get() uses this module.
   */
  private final AppProvidersModule module;

  public MessageRepositoryFactory(AppProvidersModule module) {
    this.module = module;
  }

  public static MessageRepositoryFactory create(AppProvidersModule module) {
    return new MessageRepositoryFactory(module);
  }

  public static MessageRepository.AttachmentStore proxyProvideMessageRepositoryFactory(
      AppProvidersModule instance) {
    // A null AttachmentStore from the module becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideMessageRepositoryFactory());
  }

  @Override
  public MessageRepository.AttachmentStore get() {
    return proxyProvideMessageRepositoryFactory(module);
  }
}
