/*
 * Supplies MaintenanceDialogViewModel instances to Dagger. get() builds one with the no-argument
 * constructor and runs MvvmBaseMembersInjector.injectInitialize on it. create() returns one shared
 * factory from a holder class.
 */
package de.torvonia.amg.maintenance;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.torvonia.amg.base.mvvm.base.MvvmBaseMembersInjector;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class MaintenanceDialogViewModelFactory implements Factory<MaintenanceDialogViewModel> {
  @Override
  public MaintenanceDialogViewModel get() {
    // Construction comes first, then injectInitialize on the new object; calling newInstance alone
    // skips the injectInitialize step.
    MaintenanceDialogViewModel instance = newInstance();
    MvvmBaseMembersInjector.injectInitialize(instance);
    return instance;
  }

  public static MaintenanceDialogViewModelFactory create() {
    return MaintenanceDialogViewModelFactorySingletonHolder.instance();
  }

  public static MaintenanceDialogViewModel newInstance() {
    return new MaintenanceDialogViewModel();
  }

  /**
   * INSTANCE is created when create() first loads this holder class, so the JVM's class
   * initialization builds it once without an explicit lock.
   */
  private static final class MaintenanceDialogViewModelFactorySingletonHolder {
    private static final MaintenanceDialogViewModelFactory INSTANCE = new MaintenanceDialogViewModelFactory();

    static MaintenanceDialogViewModelFactory instance() {
      return INSTANCE;
    }
  }
}
