/*
 * Sets a SuggestionAddressFragment's presenter to an AddressSuggestionPresenter drawn from the
 * held provider each time injectMembers runs. Nothing here caches the value, so reuse depends only
 * on the provider.
 */
package de.torvonia.amg.mydata.address;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;
import dagger.MembersInjector;

@QualifierMetadata
@DaggerGenerated
public final class SuggestionChangeAddressFragmentMembersInjector implements MembersInjector<SuggestionAddressFragment> {
  private final Provider<AddressSuggestionPresenter> presenterProvider;

  public SuggestionChangeAddressFragmentMembersInjector(
      Provider<AddressSuggestionPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SuggestionAddressFragment> create(
      Provider<AddressSuggestionPresenter> presenterProvider) {
    return new SuggestionChangeAddressFragmentMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SuggestionAddressFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Assigns the field directly, so it must be reachable from this package and keep the name and
   * type recorded in the annotation.
   */
  @InjectedFieldSignature("de.torvonia.amg.mydata.address.SuggestionAddressFragment.presenter")
  public static void injectPresenter(SuggestionAddressFragment instance,
      AddressSuggestionPresenter presenter) {
    instance.presenter = presenter;
  }
}
