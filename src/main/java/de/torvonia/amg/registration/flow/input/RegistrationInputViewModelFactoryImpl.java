/*
 * Adapts RegistrationInputViewModelCreator to the RegistrationInputViewModel.ViewModelFactory
 * interface: the instance create forwards its three arguments unchanged, and the static create
 * exposes one such adapter as a Provider.
 */
package de.torvonia.amg.registration.flow.input;

import de.torvonia.amg.odatamodel.model.Insurance;
import de.torvonia.amg.odatamodel.model.RegexValidationRule;

import java.util.List;

@dagger.internal.DaggerGenerated
public final class RegistrationInputViewModelFactoryImpl implements RegistrationInputViewModel.ViewModelFactory {
  private final RegistrationInputViewModelCreator delegateFactory;

  RegistrationInputViewModelFactoryImpl(RegistrationInputViewModelCreator delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public RegistrationInputViewModel create(Insurance insurance, String welreniaNumber,
      List<RegexValidationRule> regexValidationRules) {
    // The welreniaNumber argument lands in the creator's countryCode parameter; only their
    // position links the two.
    return delegateFactory.createViewModel(insurance, welreniaNumber, regexValidationRules);
  }

  /**
   * Every get() on the returned provider hands out this same adapter instance.
   */
  public static javax.inject.Provider<RegistrationInputViewModel.ViewModelFactory> create(
      RegistrationInputViewModelCreator delegateFactory) {
    // Builds one impl around the given creator and wraps it with InstanceFactory.create.
    return dagger.internal.InstanceFactory.create(new RegistrationInputViewModelFactoryImpl(delegateFactory));
  }
}
