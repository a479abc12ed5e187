/*
 * Builds CheckCameraPermissionUseCase objects for Dagger from a Context provider. get() reads one
 * Context and passes it to the static newInstance, which can also be called without any provider.
 */
package io.gallero.sdk.ui.view.interactor;

import android.content.Context;

import javax.inject.Provider;
@dagger.internal.DaggerGenerated
@dagger.internal.QualifierMetadata
@dagger.internal.ScopeMetadata
public final class ContextInteractorFactory implements dagger.internal.Factory<CheckCameraPermissionUseCase> {
    private final Provider<Context> contextProvider;

    public ContextInteractorFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public CheckCameraPermissionUseCase get() {
        // Each call constructs a new use case object, so any sharing of instances has to happen
        // outside this factory.
        return newInstance(contextProvider.get());
    }

    public static ContextInteractorFactory create(Provider<Context> contextProvider) {
        return new ContextInteractorFactory(contextProvider);
    }

    public static CheckCameraPermissionUseCase newInstance(Context context) {
        return new CheckCameraPermissionUseCase(context);
    }
}
