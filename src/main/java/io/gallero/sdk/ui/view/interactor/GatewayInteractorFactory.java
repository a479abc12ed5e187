/*
 * Produces DraftPageFilterUseCase instances for Dagger, each wrapping one DraftDocumentProcessor.
 * get() reads that processor from the stored provider and delegates to the static newInstance.
 */
package io.gallero.sdk.ui.view.interactor;

import javax.inject.Provider;
import app.pageprocess.DraftDocumentProcessor;

@dagger.internal.DaggerGenerated
@dagger.internal.QualifierMetadata
@dagger.internal.ScopeMetadata
public final class GatewayInteractorFactory implements dagger.internal.Factory<DraftPageFilterUseCase> {
    private final Provider<DraftDocumentProcessor> gatewayProvider;

    public GatewayInteractorFactory(Provider<DraftDocumentProcessor> gatewayProvider) {
        this.gatewayProvider = gatewayProvider;
    }

    @Override
    public DraftPageFilterUseCase get() {
        // A new DraftPageFilterUseCase is built on every call, even when the provider returns the
        // same processor.
        return newInstance(gatewayProvider.get());
    }

    public static GatewayInteractorFactory create(Provider<DraftDocumentProcessor> gatewayProvider) {
        return new GatewayInteractorFactory(gatewayProvider);
    }

    public static DraftPageFilterUseCase newInstance(DraftDocumentProcessor gateway) {
        return new DraftPageFilterUseCase(gateway);
    }
}
