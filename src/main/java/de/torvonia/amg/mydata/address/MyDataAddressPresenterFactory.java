/*
 * Supplies AddressPresenter instances, which need no dependencies; every get() constructs a new
 * one.
 */
package de.torvonia.amg.mydata.address;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MyDataAddressPresenterFactory implements Factory<AddressPresenter> {
  @Override
  public AddressPresenter get() {
    return newInstance();
  }

  public static MyDataAddressPresenterFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AddressPresenter newInstance() {
    return new AddressPresenter();
  }

  /**
   * The holder defers building the shared factory until create() first reads INSTANCE. Class
   * initialization makes that a single instance.
   */
  private static final class InstanceHolder {
    private static final MyDataAddressPresenterFactory INSTANCE = new MyDataAddressPresenterFactory();
  }
}
