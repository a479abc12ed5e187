/*
 * Dagger factory for CameraCapabilities, exposed through one lazily created instance: getInstance
 * reads the holder's field, which the JVM initializes once on first access.
 */
package io.gallero.sdk.util;

import dagger.internal.Factory;
import dagger.internal.ScopeMetadata;
import dagger.internal.QualifierMetadata;
@dagger.internal.DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class UtilSingletonFactory implements Factory<CameraCapabilities> {
    private static final class SingletonHolder {
        private static final UtilSingletonFactory instance = new UtilSingletonFactory();
    }

    public static UtilSingletonFactory getInstance() {
        return SingletonHolder.instance;
    }

    /**
     * Calls the no-argument constructor; get() delegates here.
     */
    public static CameraCapabilities newInstance() {
        return new CameraCapabilities();
    }

    /**
     * Builds a new CameraCapabilities on each call. This class caches nothing itself.
     */
    @Override
    public CameraCapabilities get() {
        return newInstance();
    }
}
