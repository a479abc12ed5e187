/*
 * Dagger factory for DifferentAddressPresenter, which takes no dependencies. One shared factory
 * serves every caller, while get() still builds a new presenter each time.
 */
package de.torvonia.amg.certificates.membership;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
@dagger.internal.QualifierMetadata
@dagger.internal.ScopeMetadata
public final class DifferentAddressPresenterFactory implements Factory<DifferentAddressPresenter> {
  @Override
  public DifferentAddressPresenter get() {
    return newInstance();
  }

  public static DifferentAddressPresenterFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DifferentAddressPresenter newInstance() {
    return new DifferentAddressPresenter();
  }

  /**
   * The holder delays creating the shared factory until create() first touches it, and JVM class
   * initialization guarantees it is created once.
   */
  private static final class InstanceHolder {
    private static final DifferentAddressPresenterFactory INSTANCE = new DifferentAddressPresenterFactory();
  }
}
