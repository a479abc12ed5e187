/*
 * Fills the dialogPresenter field of a TooManyTriesDialog. injectMembers pulls one
 * TooManyTriesPresenter from the stored provider and passes it to the static
 * injectDialogPresenter, which assigns it.
 */
package de.torvonia.amg.activationflow.deviceactivation;

import javax.inject.Provider;

@dagger.internal.DaggerGenerated
@dagger.internal.QualifierMetadata
public final class DeviceActivationTooManyRetryDialogFragment_MembersInjector implements dagger.MembersInjector<TooManyTriesDialog> {
  private final Provider<TooManyTriesPresenter> dialogPresenterProvider;

  public DeviceActivationTooManyRetryDialogFragment_MembersInjector(
      Provider<TooManyTriesPresenter> dialogPresenterProvider) {
    this.dialogPresenterProvider = dialogPresenterProvider;
  }

  public static dagger.MembersInjector<TooManyTriesDialog> create(
      Provider<TooManyTriesPresenter> dialogPresenterProvider) {
    return new DeviceActivationTooManyRetryDialogFragment_MembersInjector(dialogPresenterProvider);
  }

  @Override
  public void injectMembers(TooManyTriesDialog instance) {
    // The provider is asked on every injection, so each dialog instance may receive its own
    // presenter unless the binding is scoped.
    injectDialogPresenter(instance, dialogPresenterProvider.get());
  }

  @dagger.internal.InjectedFieldSignature("de.torvonia.amg.activationflow.deviceactivation.DeviceActivationTooManyRetryDialogFragment.dialogPresenter")
  public static void injectDialogPresenter(TooManyTriesDialog instance,
      TooManyTriesPresenter dialogPresenter) {
    // This is a plain field write, so dialogPresenter must be visible within this package.
    instance.dialogPresenter = dialogPresenter;
  }
}
