/*
 * Creates DeviceActivationCodeInputErrorPresenter, which needs no dependencies, so the factory
 * holds no state and create() always returns the single instance kept in InstanceHolder.
 */
package de.torvonia.amg.activationflow.deviceactivation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class DeviceActivationErrorPresenter_Factory implements Factory<DeviceActivationCodeInputErrorPresenter> {
  @Override
  public DeviceActivationCodeInputErrorPresenter get() {
    return newInstance();
  }

  public static DeviceActivationErrorPresenter_Factory create() {
    return InstanceHolder.get2();
  }

  public static DeviceActivationCodeInputErrorPresenter newInstance() {
    return new DeviceActivationCodeInputErrorPresenter();
  }

  /**
   * The nested holder delays building that instance until create() first touches it, and class
   * initialization makes that setup happen once across threads.
   */
  private static final class InstanceHolder {
    private static final DeviceActivationErrorPresenter_Factory instance = new DeviceActivationErrorPresenter_Factory();

    static DeviceActivationErrorPresenter_Factory get2() {
      return instance;
    }
  }
}
