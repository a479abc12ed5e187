package io.gallero.sdk.ui.view.interactor;

import aj.c_2;

import app.pageprocess.DraftDocumentProcessor;

/**
 * Each get() wraps the current DraftDocumentProcessor in a new DraftPageFilterUseCase. A null
 * holder makes get() throw NullPointerException.
 */
@dagger.internal.e_2
@dagger.internal.r_2
@dagger.internal.s_2
public final class GatewayInteractorFactory implements dagger.internal.h_2<DraftPageFilterUseCase> {
    private final c_2<DraftDocumentProcessor> gatewayProvider;

    public GatewayInteractorFactory(c_2<DraftDocumentProcessor> gatewayProvider) {
        this.gatewayProvider = gatewayProvider;
    }

    @Override
    public DraftPageFilterUseCase get() {
        return newInstance(gatewayProvider.get());
    }

    public static GatewayInteractorFactory create(c_2<DraftDocumentProcessor> gatewayProvider) {
        return new GatewayInteractorFactory(gatewayProvider);
    }

    public static DraftPageFilterUseCase newInstance(DraftDocumentProcessor gateway) {
        return new DraftPageFilterUseCase(gateway);
    }
}
