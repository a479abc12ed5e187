/*
 * Builds StudentAssistancePresenter objects from a CertificatesRepository provider. get() fetches
 * a repository and passes it to the static newInstance. Callers that already hold a repository can
 * use newInstance directly.
 */
package de.torvonia.amg.certificates.studentassistance;

import javax.inject.Provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.torvonia.amg.repositories.selfservice.certificates.CertificatesRepository;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class StudentAssistancePresenterFactory implements Factory<StudentAssistancePresenter> {
  private final Provider<CertificatesRepository> repositoryProvider;

  public StudentAssistancePresenterFactory(
      Provider<CertificatesRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static StudentAssistancePresenterFactory create(
      Provider<CertificatesRepository> repositoryProvider) {
    return new StudentAssistancePresenterFactory(repositoryProvider);
  }

  public static StudentAssistancePresenter newInstance(CertificatesRepository repository) {
    // Makes a new presenter on every call; nothing here caches it.
    return new StudentAssistancePresenter(repository);
  }

  @Override
  public StudentAssistancePresenter get() {
    // The repository is taken at the moment of each get, not when the factory is constructed.
    return newInstance(repositoryProvider.get());
  }
}
