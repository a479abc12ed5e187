/*
 * Builds PushNotificationDialogHandler instances from a ResourceProvider. get resolves the
 * provider and passes the result to newInstance, which calls the constructor. The scope annotation
 * records Singleton scope, but get itself builds a new handler on every call.
 */
package de.torvonia.amg.base.core.domain;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.torvonia.common.core.android.ResourceProvider;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class DomainFactory implements Factory<PushNotificationDialogHandler> {
    private final Provider<ResourceProvider> androidProvider;

    public DomainFactory(Provider<ResourceProvider> androidProvider) {
        this.androidProvider = androidProvider;
    }

    public static DomainFactory create(Provider<ResourceProvider> androidProvider) {
        return new DomainFactory(androidProvider);
    }

    /**
     * Static path for callers that already hold a ResourceProvider.
     */
    public static PushNotificationDialogHandler newInstance(ResourceProvider resourceProvider) {
        return new PushNotificationDialogHandler(resourceProvider);
    }

    @Override
    public PushNotificationDialogHandler get() {
        // Calls the provider on each get, so no handler is cached here.
        return newInstance(this.androidProvider.get());
    }
}
