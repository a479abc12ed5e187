/*
 * Supplies an ActivityManager to Dagger by calling getActivityManager on the AndroidServicesModule
 * passed in; get and the static proxy follow the same path, and create is a static alternative to
 * the constructor.
 */
package io.gallero.sdk.di;

import android.app.ActivityManager;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The binding is marked singleton, so caching happens in the component; this factory itself calls
 * the module on every get.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ActivityManagerFactory implements Factory<ActivityManager> {
  private final AndroidServicesModule module;

  public ActivityManagerFactory(AndroidServicesModule module) {
    this.module = module;
  }

  @Override
  public ActivityManager get() {
    return proxyProvideActivityManager(module);
  }

  public static ActivityManagerFactory create(AndroidServicesModule module) {
    return new ActivityManagerFactory(module);
  }

  /**
   * Proxies {@link AndroidServicesModule#getActivityManager()}.
   */
  public static ActivityManager proxyProvideActivityManager(AndroidServicesModule instance) {
    // A null from the module throws a NullPointerException rather than being injected.
    return Preconditions.checkNotNullFromProvides(instance.getActivityManager());
  }
}
