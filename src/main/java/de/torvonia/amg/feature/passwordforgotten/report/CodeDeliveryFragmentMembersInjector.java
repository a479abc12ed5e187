/*
 * Sets a CodeDeliveryFragment's presenter from a provider. injectMembers asks for one presenter
 * per call and hands it to the static injectPresenter, which writes the field directly.
 */
package de.torvonia.amg.feature.passwordforgotten.report;

@dagger.internal.DaggerGenerated
@dagger.internal.QualifierMetadata
public final class CodeDeliveryFragmentMembersInjector implements dagger.MembersInjector<CodeDeliveryFragment> {
  private final javax.inject.Provider<CodeDeliveryPresenter> presenterProvider;

  public CodeDeliveryFragmentMembersInjector(javax.inject.Provider<CodeDeliveryPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static dagger.MembersInjector<CodeDeliveryFragment> create(
      javax.inject.Provider<CodeDeliveryPresenter> presenterProvider) {
    return new CodeDeliveryFragmentMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CodeDeliveryFragment instance) {
    // Queries the provider anew on every injection, so each fragment instance receives whatever
    // the provider yields at that moment.
    injectPresenter(instance, presenterProvider.get());
  }

  @dagger.internal.InjectedFieldSignature("de.torvonia.amg.feature.passwordforgotten.report.CodeDeliveryFragment.presenter")
  public static void injectPresenter(CodeDeliveryFragment instance,
      CodeDeliveryPresenter presenter) {
    instance.presenter = presenter;
  }
}
