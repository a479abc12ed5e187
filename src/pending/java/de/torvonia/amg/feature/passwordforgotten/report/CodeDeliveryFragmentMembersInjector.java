package de.torvonia.amg.feature.passwordforgotten.report;

@dagger.internal.e_2
@dagger.internal.r_2
public final class CodeDeliveryFragmentMembersInjector implements p6.g_2<CodeDeliveryFragment> {
  /**
   * Queried on every injection, not once per injector instance.
   */
  private final aj.c_2<CodeDeliveryPresenter> presenterProvider;

  public CodeDeliveryFragmentMembersInjector(aj.c_2<CodeDeliveryPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static p6.g_2<CodeDeliveryFragment> create(
      aj.c_2<CodeDeliveryPresenter> presenterProvider) {
    return new CodeDeliveryFragmentMembersInjector(presenterProvider);
  }

  @Override
  public void a(CodeDeliveryFragment instance) {
    // A fresh get() per call, so whether fragments share a presenter depends on how the provider
    // is bound.
    injectPresenter(instance, presenterProvider.get());
  }

  @dagger.internal.j_2("de.torvonia.amg.feature.passwordforgotten.report.CodeDeliveryFragment.presenter")
  public static void injectPresenter(CodeDeliveryFragment instance,
      CodeDeliveryPresenter presenter) {
    // Direct field write from another class, so presenter must stay non-private and visible within
    // this package.
    instance.presenter = presenter;
  }
}
