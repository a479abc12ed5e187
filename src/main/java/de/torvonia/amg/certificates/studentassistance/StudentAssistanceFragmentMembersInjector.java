/*
 * Fills the presenter field of a CertificateStudentAssistanceFragment. injectMembers takes a
 * presenter from the provider on each call and passes it to the static injectPresenter. A caller
 * that already holds a presenter can call injectPresenter directly.
 */
package de.torvonia.amg.certificates.studentassistance;

import javax.inject.Provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import dagger.MembersInjector;

@DaggerGenerated
@QualifierMetadata
public final class StudentAssistanceFragmentMembersInjector implements
        MembersInjector<CertificateStudentAssistanceFragment> {
  private final Provider<StudentAssistancePresenter> presenterProvider;

  public StudentAssistanceFragmentMembersInjector(
      Provider<StudentAssistancePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CertificateStudentAssistanceFragment> create(
      Provider<StudentAssistancePresenter> presenterProvider) {
    return new StudentAssistanceFragmentMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CertificateStudentAssistanceFragment instance) {
    // Each call asks the provider again. Whether that yields a fresh presenter depends on how the
    // provider is bound.
    injectPresenter(instance, presenterProvider.get());
  }

  @InjectedFieldSignature("de.torvonia.amg.certificates.studentassistance.CertificateStudentAssistanceFragment.presenter")
  public static void injectPresenter(CertificateStudentAssistanceFragment instance,
      StudentAssistancePresenter presenter) {
    // A direct field write, so presenter must be visible to this package and is not private.
    instance.presenter = presenter;
  }
}
