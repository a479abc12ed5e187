package de.torvonia.amg.mydata.personaldetails;

import aj.c_2;

import dagger.internal.j_2;
import dagger.internal.r_2;

import p6.g_2;

@dagger.internal.e_2
@r_2
public final class SubmitChangePersonalDetailsFragmentMembersInjector implements g_2<SubmitChangePersonalDetailsFragment> {
  private final c_2<SubmitChangePersonalDetailsPresenter> presenterProvider;

  public SubmitChangePersonalDetailsFragmentMembersInjector(
      c_2<SubmitChangePersonalDetailsPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static g_2<SubmitChangePersonalDetailsFragment> create(
      c_2<SubmitChangePersonalDetailsPresenter> presenterProvider) {
    return new SubmitChangePersonalDetailsFragmentMembersInjector(presenterProvider);
  }

  @Override
  public void a(SubmitChangePersonalDetailsFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  @j_2("de.torvonia.amg.mydata.personaldetails.SubmitChangePersonalDetailsFragment.presenter")
  public static void injectPresenter(SubmitChangePersonalDetailsFragment instance,
      SubmitChangePersonalDetailsPresenter presenter) {
    // The direct assignment requires the field to be non-private and visible from this package.
    instance.presenter = presenter;
  }
}
