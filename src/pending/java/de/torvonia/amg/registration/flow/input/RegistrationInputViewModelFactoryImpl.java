package de.torvonia.amg.registration.flow.input;

import de.torvonia.amg.odatamodel.model.Insurance;
import de.torvonia.amg.odatamodel.model.RegexValidationRule;

import java.util.List;

/**
 * Adapts RegistrationInputViewModelCreator to the ViewModelFactory interface that the fragment
 * receives.
 */
@dagger.internal.e_2
public final class RegistrationInputViewModelFactoryImpl implements RegistrationInputViewModel.ViewModelFactory {
  private final RegistrationInputViewModelCreator delegateFactory;

  RegistrationInputViewModelFactoryImpl(RegistrationInputViewModelCreator delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public RegistrationInputViewModel createViewModel(Insurance insurance, String welreniaNumber,
      List<RegexValidationRule> regexValidationRules) {
    // Arguments pass through unchanged and in the same order.
    return delegateFactory.createViewModel(insurance, welreniaNumber, regexValidationRules);
  }

  public static aj.c_2<RegistrationInputViewModel.ViewModelFactory> create(
      RegistrationInputViewModelCreator delegateFactory) {
    // Builds one impl around the given creator and wraps it with k_2.a.
    return dagger.internal.k_2.a(new RegistrationInputViewModelFactoryImpl(delegateFactory));
  }
}
