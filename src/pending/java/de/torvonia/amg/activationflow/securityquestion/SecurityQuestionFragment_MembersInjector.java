package de.torvonia.amg.activationflow.securityquestion;

import dagger.internal.e_2;
import dagger.internal.j_2;
import dagger.internal.r_2;

@e_2
@r_2
public final class SecurityQuestionFragment_MembersInjector implements p6.g_2<SecurityQuestionFragment> {
  private final aj.c_2<SecurityQuestionPresenter> presenterProvider;

  public SecurityQuestionFragment_MembersInjector(
      aj.c_2<SecurityQuestionPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static p6.g_2<SecurityQuestionFragment> create(
      aj.c_2<SecurityQuestionPresenter> presenterProvider) {
    return new SecurityQuestionFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SecurityQuestionFragment instance) {
    // Fetches the presenter from the provider each time a fragment is injected.
    injectPresenter(instance, presenterProvider.get());
  }

  @j_2("de.torvonia.amg.activationflow.securityquestion.SecurityQuestionFragment.presenter")
  public static void injectPresenter(SecurityQuestionFragment instance,
      SecurityQuestionPresenter presenter) {
    instance.presenter = presenter;
  }
}
