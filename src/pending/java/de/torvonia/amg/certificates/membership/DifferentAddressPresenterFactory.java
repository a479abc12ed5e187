package de.torvonia.amg.certificates.membership;

import dagger.internal.e_2;
import dagger.internal.h_2;

/**
 * Holds no state, so create always hands out one shared factory. get still builds a new
 * DifferentAddressPresenter on every call.
 */
@e_2
@dagger.internal.r_2
@dagger.internal.s_2
public final class DifferentAddressPresenterFactory implements h_2<DifferentAddressPresenter> {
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
   * INSTANCE is built when create first runs. Class initialisation makes this thread-safe.
   */
  private static final class InstanceHolder {
    private static final DifferentAddressPresenterFactory INSTANCE = new DifferentAddressPresenterFactory();
  }
}
