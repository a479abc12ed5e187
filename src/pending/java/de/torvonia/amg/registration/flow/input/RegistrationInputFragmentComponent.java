package de.torvonia.amg.registration.flow.input;

/**
 * The fragment base casts its component to this interface before injecting.
 */
@a7.a_2(
    topLevelClass = RegistrationInputFragment.class
)
@c7.e_2
@dagger.hilt.e_2(r6.c_2.class)
public interface RegistrationInputFragmentComponent {
  void injectRegistrationInputFragment(RegistrationInputFragment registrationFragment);
}
