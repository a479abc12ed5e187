/*
 * Builds MembershipViewModel instances for Dagger. Each get() call takes a WebLinkRepository from
 * the stored provider, constructs the view model through newInstance, and runs the
 * MvvmBaseMembersInjector initialize step before returning it.
 */
package de.torvonia.amg.mydata.membership;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.torvonia.amg.base.mvvm.base.MvvmBaseMembersInjector;
import de.torvonia.amg.repositories.selfservice.weblink.WebLinkRepository;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class MembershipViewModelFactory implements dagger.internal.Factory<MembershipViewModel> {
  private final javax.inject.Provider<WebLinkRepository> webLinkRepositoryProvider;

  public MembershipViewModelFactory(javax.inject.Provider<WebLinkRepository> webLinkRepositoryProvider) {
    this.webLinkRepositoryProvider = webLinkRepositoryProvider;
  }

  @Override
  public MembershipViewModel get() {
    MembershipViewModel instance = newInstance(webLinkRepositoryProvider.get());
    // Runs after construction and before the instance leaves get(), so callers of get() receive an
    // initialized view model, while newInstance alone only constructs it.
    MvvmBaseMembersInjector.injectInitialize(instance);
    return instance;
  }

  public static MembershipViewModelFactory create(
      javax.inject.Provider<WebLinkRepository> webLinkRepositoryProvider) {
    return new MembershipViewModelFactory(webLinkRepositoryProvider);
  }

  public static MembershipViewModel newInstance(WebLinkRepository webLinkRepository) {
    return new MembershipViewModel(webLinkRepository);
  }
}
