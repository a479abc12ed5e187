package de.torvonia.amg.registration.flow.phonecode;

@c7.e_2
@a7.a_2(topLevelClass = PhoneActivationCodeInputFragment.class)
@dagger.hilt.InstallIn(r6.c_2.class)
public interface PhoneCodeFragmentComponent {

  /**
   * Takes the concrete fragment type that injectIfNecessary casts to.
   */
  void inject(PhoneActivationCodeInputFragment fragment);
}
