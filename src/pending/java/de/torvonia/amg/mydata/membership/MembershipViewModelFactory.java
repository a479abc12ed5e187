package de.torvonia.amg.mydata.membership;

import dagger.internal.e_2;
import dagger.internal.r_2;
import dagger.internal.s_2;

import de.torvonia.amg.base.mvvm.base.MvvmBaseMembersInjector;
import de.torvonia.amg.repositories.selfservice.weblink.WebLinkRepository;

/**
 * Every get() builds a new MembershipViewModel with a repository freshly taken from the provider.
 */
@e_2
@r_2
@s_2
public final class MembershipViewModelFactory implements dagger.internal.h_2<MembershipViewModel> {
  private final aj.c_2<WebLinkRepository> webLinkRepositoryProvider;

  public MembershipViewModelFactory(aj.c_2<WebLinkRepository> webLinkRepositoryProvider) {
    this.webLinkRepositoryProvider = webLinkRepositoryProvider;
  }

  @Override
  public MembershipViewModel get() {
    MembershipViewModel instance = newInstance(webLinkRepositoryProvider.get());
    // Members are set only after the constructor returns, so the constructor cannot rely on them.
    MvvmBaseMembersInjector.inject(instance);
    return instance;
  }

  public static MembershipViewModelFactory create(
      aj.c_2<WebLinkRepository> webLinkRepositoryProvider) {
    return new MembershipViewModelFactory(webLinkRepositoryProvider);
  }

  /**
   * Does no member injection; callers get a view model without it.
   */
  public static MembershipViewModel newInstance(WebLinkRepository webLinkRepository) {
    return new MembershipViewModel(webLinkRepository);
  }
}
