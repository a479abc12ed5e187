/*
 * Sets the presenter field of SecurityQuestionFragment. injectMembers asks the provider for one
 * presenter and passes it to injectPresenter, which assigns the field directly.
 */
package de.torvonia.amg.activationflow.securityquestion;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class SecurityQuestionFragment_MembersInjector implements dagger.MembersInjector<SecurityQuestionFragment> {
  /**
   * Queried once per injectMembers call; whether repeated calls share a presenter depends on how
   * the binding is scoped.
   */
  private final javax.inject.Provider<SecurityQuestionPresenter> presenterProvider;

  public SecurityQuestionFragment_MembersInjector(
      javax.inject.Provider<SecurityQuestionPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static dagger.MembersInjector<SecurityQuestionFragment> create(
      javax.inject.Provider<SecurityQuestionPresenter> presenterProvider) {
    return new SecurityQuestionFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SecurityQuestionFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  @InjectedFieldSignature("de.torvonia.amg.activationflow.securityquestion.SecurityQuestionFragment.presenter")
  public static void injectPresenter(SecurityQuestionFragment instance,
      SecurityQuestionPresenter presenter) {
    // A direct field write, so the presenter field must be visible from this package; the
    // signature annotation names the exact field targeted.
    instance.presenter = presenter;
  }
}
