package de.torvonia.amg.registration.flow.insurance;

/**
 * The fragment base casts its component to this interface before injecting.
 */
@a7.a_2(
    topLevelClass = InsuranceFragment.class
)
@c7.e_2
@dagger.hilt.e_2(r6.c_2.class)
public interface RegistrationInsuranceFragmentComponent {
  void injectRegistrationInsuranceFragment(InsuranceFragment registrationFragment);
}
