/*
 * Supplies the nested MessageRepository.MessageStore type, not MessageRepository itself, from
 * AppProvidersModule.provideMessageRepository. Each get() makes a fresh call into the module, with
 * no caching here.
 */
package app.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import de.torvonia.amg.repositories.selfservice.messages.MessageRepository;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class MessageStoreFactory implements Factory<MessageRepository.MessageStore> {
  private final AppProvidersModule module;

  public MessageStoreFactory(AppProvidersModule module) {
    this.module = module;
  }

  @Override
  public MessageRepository.MessageStore get() {
    return provideMessageRepository(module);
  }

  public static MessageStoreFactory create(AppProvidersModule module) {
    return new MessageStoreFactory(module);
  }

  /**
   * The method name mentions the repository, but the value returned is the MessageStore nested
   * inside it.
   */
  public static MessageRepository.MessageStore provideMessageRepository(AppProvidersModule instance) {
    // A null from the module becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideMessageRepository());
  }
}
