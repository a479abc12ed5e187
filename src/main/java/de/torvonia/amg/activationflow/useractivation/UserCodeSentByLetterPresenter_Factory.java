/*
 * Builds SentByLetterPresenter by passing the navigator from its provider to the one-argument
 * constructor. create wraps the provider for the component, and newInstance accepts a navigator
 * directly.
 */
package de.torvonia.amg.activationflow.useractivation;

import dagger.internal.ScopeMetadata;

import de.torvonia.amg.activationflow.ActivationFlowNavigator;

@dagger.internal.DaggerGenerated
@dagger.internal.QualifierMetadata
@ScopeMetadata
public final class UserCodeSentByLetterPresenter_Factory implements dagger.internal.Factory<SentByLetterPresenter> {
  private final javax.inject.Provider<ActivationFlowNavigator> activationFlowNavigatorProvider;

  public UserCodeSentByLetterPresenter_Factory(
      javax.inject.Provider<ActivationFlowNavigator> activationFlowNavigatorProvider) {
    this.activationFlowNavigatorProvider = activationFlowNavigatorProvider;
  }

  @Override
  public SentByLetterPresenter get() {
    // Reads the provider again on every call and constructs a new presenter each time.
    return newInstance(activationFlowNavigatorProvider.get());
  }

  public static UserCodeSentByLetterPresenter_Factory create(
      javax.inject.Provider<ActivationFlowNavigator> activationFlowNavigatorProvider) {
    return new UserCodeSentByLetterPresenter_Factory(activationFlowNavigatorProvider);
  }

  public static SentByLetterPresenter newInstance(ActivationFlowNavigator activationFlowNavigator) {
    return new SentByLetterPresenter(activationFlowNavigator);
  }
}
