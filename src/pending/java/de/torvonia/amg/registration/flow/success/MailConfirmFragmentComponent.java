package de.torvonia.amg.registration.flow.success;

@c7.e_2
@a7.a_2(topLevelClass = RegistrationMailConfirmFragment.class)
@dagger.hilt.InstallIn(r6.c_2.class)
public interface MailConfirmFragmentComponent {

  /**
   * Takes the concrete fragment type that injectIfNecessary casts to.
   */
  void inject(RegistrationMailConfirmFragment fragment);
}
