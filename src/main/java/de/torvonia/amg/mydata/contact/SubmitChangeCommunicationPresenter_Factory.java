/*
 * Builds CommunicationChangePresenter objects from two repositories: get() requests a
 * ChangeCommunicationRepository and a NotificationRepository from the stored providers and passes
 * them to newInstance, which only calls the constructor. Every get() call constructs a new
 * presenter, while whether the repositories are shared depends on their providers.
 */
package de.torvonia.amg.mydata.contact;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.torvonia.amg.repositories.selfservice.NotificationRepository;
import de.torvonia.amg.repositories.selfservice.communication.ChangeCommunicationRepository;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class SubmitChangeCommunicationPresenter_Factory implements Factory<CommunicationChangePresenter> {
  private final javax.inject.Provider<ChangeCommunicationRepository> changeCommunicationRepositoryProvider;

  private final javax.inject.Provider<NotificationRepository> notificationRepositoryProvider;

  /**
   * Keeps both providers unresolved; nothing is requested from them until get() runs.
   */
  public SubmitChangeCommunicationPresenter_Factory(
      javax.inject.Provider<ChangeCommunicationRepository> changeCommunicationRepositoryProvider,
      javax.inject.Provider<NotificationRepository> notificationRepositoryProvider) {
    this.changeCommunicationRepositoryProvider = changeCommunicationRepositoryProvider;
    this.notificationRepositoryProvider = notificationRepositoryProvider;
  }

  public static SubmitChangeCommunicationPresenter_Factory create(
      javax.inject.Provider<ChangeCommunicationRepository> changeCommunicationRepositoryProvider,
      javax.inject.Provider<NotificationRepository> notificationRepositoryProvider) {
    return new SubmitChangeCommunicationPresenter_Factory(changeCommunicationRepositoryProvider, notificationRepositoryProvider);
  }

  /**
   * Argument order matches the constructor: change repository first, notification repository
   * second.
   */
  public static CommunicationChangePresenter newInstance(
      ChangeCommunicationRepository changeCommunicationRepository,
      NotificationRepository notificationRepository) {
    return new CommunicationChangePresenter(changeCommunicationRepository, notificationRepository);
  }

  @Override
  public CommunicationChangePresenter get() {
    // Java evaluates arguments left to right, so on each call the change repository is requested
    // before the notification repository.
    return newInstance(changeCommunicationRepositoryProvider.get(), notificationRepositoryProvider.get());
  }
}
