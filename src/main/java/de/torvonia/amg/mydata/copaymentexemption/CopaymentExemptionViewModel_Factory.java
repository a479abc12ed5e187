/*
 * Creates CopaymentExemptionViewModel instances: get() takes one repository from each provider,
 * constructs the view model through newInstance and runs MvvmBaseMembersInjector.injectInitialize
 * on it before returning. newInstance only calls the constructor, so code that uses it directly
 * receives an instance on which injectInitialize has not been run.
 */
package de.torvonia.amg.mydata.copaymentexemption;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.torvonia.amg.base.mvvm.base.MvvmBaseMembersInjector;
import de.torvonia.amg.repositories.selfservice.WelreniaRepository;
import de.torvonia.amg.repositories.selfservice.mydata.CopaymentExemptionRepository;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class CopaymentExemptionViewModel_Factory implements Factory<CopaymentExemptionViewModel> {
  private final javax.inject.Provider<CopaymentExemptionRepository> copaymentExemptionRepositoryProvider;

  private final javax.inject.Provider<WelreniaRepository> welreniaRepositoryProvider;

  public CopaymentExemptionViewModel_Factory(
      javax.inject.Provider<CopaymentExemptionRepository> copaymentExemptionRepositoryProvider,
      javax.inject.Provider<WelreniaRepository> welreniaRepositoryProvider) {
    this.copaymentExemptionRepositoryProvider = copaymentExemptionRepositoryProvider;
    this.welreniaRepositoryProvider = welreniaRepositoryProvider;
  }

  public static CopaymentExemptionViewModel_Factory create(
      javax.inject.Provider<CopaymentExemptionRepository> copaymentExemptionRepositoryProvider,
      javax.inject.Provider<WelreniaRepository> welreniaRepositoryProvider) {
    return new CopaymentExemptionViewModel_Factory(copaymentExemptionRepositoryProvider, welreniaRepositoryProvider);
  }

  public static CopaymentExemptionViewModel newInstance(
      CopaymentExemptionRepository copaymentExemptionRepository,
      WelreniaRepository welreniaRepository) {
    return new CopaymentExemptionViewModel(copaymentExemptionRepository, welreniaRepository);
  }

  @Override
  public CopaymentExemptionViewModel get() {
    // Arguments are evaluated left to right, so the copayment repository is requested before the
    // other one; each get() builds a new view model.
    CopaymentExemptionViewModel instance = newInstance(copaymentExemptionRepositoryProvider.get(), welreniaRepositoryProvider.get());
    // Runs after the constructor and before the return, so every instance handed out by get() has
    // had this step applied.
    MvvmBaseMembersInjector.injectInitialize(instance);
    return instance;
  }
}
