/*
 * Supplies the SchedulerProvider used for Rx work, from DomainProvidersModule.provideRxSchedulers.
 * Every get() forwards to the static provideRxSchedulers, where a null result is rejected.
 */
package app.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import de.torvonia.common.core.android.rx.SchedulerProvider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class RxSchedulersFactory implements Factory<SchedulerProvider> {
  private final DomainProvidersModule module;

  public RxSchedulersFactory(DomainProvidersModule module) {
    this.module = module;
  }

  @Override
  public SchedulerProvider get() {
    return provideRxSchedulers(module);
  }

  public static RxSchedulersFactory create(DomainProvidersModule module) {
    return new RxSchedulersFactory(module);
  }

  public static SchedulerProvider provideRxSchedulers(DomainProvidersModule instance) {
    // Throws NullPointerException if the module yields null.
    return Preconditions.checkNotNullFromProvides(instance.provideRxSchedulers());
  }
}
