package de.torvonia.amg.mydata.personaldetails;

import aj.c_2;

import dagger.internal.j_2;
import dagger.internal.r_2;

import p6.g_2;

@dagger.internal.e_2
@r_2
public final class ChangePersonalDetailsFragmentMembersInjector implements g_2<PersonalDetailsFragment> {
  private final c_2<MyDataPersonalDetailsPresenter> presenterProvider;

  public ChangePersonalDetailsFragmentMembersInjector(
      c_2<MyDataPersonalDetailsPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static g_2<PersonalDetailsFragment> create(
      c_2<MyDataPersonalDetailsPresenter> presenterProvider) {
    return new ChangePersonalDetailsFragmentMembersInjector(presenterProvider);
  }

  @Override
  public void a(PersonalDetailsFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  @j_2("de.torvonia.amg.mydata.personaldetails.MyDataPersonalDetailsFragment.presenter")
  public static void injectPresenter(PersonalDetailsFragment instance,
      MyDataPersonalDetailsPresenter presenter) {
    // The direct assignment requires the field to be non-private and visible from this package.
    instance.presenter = presenter;
  }
}
