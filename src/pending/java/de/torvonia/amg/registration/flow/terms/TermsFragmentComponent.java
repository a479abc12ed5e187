package de.torvonia.amg.registration.flow.terms;

@c7.e_2
@a7.a_2(topLevelClass = TermsAndConditionsFragment.class)
@dagger.hilt.InstallIn(r6.c_2.class)
public interface TermsFragmentComponent {

  /**
   * Takes the concrete fragment type that injectIfNecessary casts to.
   */
  void inject(TermsAndConditionsFragment fragment);
}
