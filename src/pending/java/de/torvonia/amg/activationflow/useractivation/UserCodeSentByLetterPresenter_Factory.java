package de.torvonia.amg.activationflow.useractivation;

import dagger.internal.s_2;

import de.torvonia.amg.activationflow.ActivationFlowNavigator;

@dagger.internal.e_2
@dagger.internal.r_2
@s_2
public final class UserCodeSentByLetterPresenter_Factory implements dagger.internal.h_2<SentByLetterPresenter> {
  private final aj.c_2<ActivationFlowNavigator> activationFlowNavigatorProvider;

  public UserCodeSentByLetterPresenter_Factory(
      aj.c_2<ActivationFlowNavigator> activationFlowNavigatorProvider) {
    this.activationFlowNavigatorProvider = activationFlowNavigatorProvider;
  }

  @Override
  public SentByLetterPresenter get() {
    return newInstance(activationFlowNavigatorProvider.get());
  }

  public static UserCodeSentByLetterPresenter_Factory create(
      aj.c_2<ActivationFlowNavigator> activationFlowNavigatorProvider) {
    return new UserCodeSentByLetterPresenter_Factory(activationFlowNavigatorProvider);
  }

  /**
   * Static, so a caller holding a navigator can build the presenter without a provider.
   */
  public static SentByLetterPresenter newInstance(ActivationFlowNavigator activationFlowNavigator) {
    return new SentByLetterPresenter(activationFlowNavigator);
  }
}
