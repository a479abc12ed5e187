package io.gallero.sdk.ui.view.interactor;

import android.content.Context;

import aj.c_2;

/**
 * Each get() builds a new CheckCameraPermissionUseCase from the Context the holder yields at that
 * moment, and no instance is cached here.
 */
@dagger.internal.e_2
@dagger.internal.r_2
@dagger.internal.s_2
public final class ContextInteractorFactory implements dagger.internal.h_2<CheckCameraPermissionUseCase> {
    private final c_2<Context> contextProvider;

    public ContextInteractorFactory(c_2<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public CheckCameraPermissionUseCase get() {
        return newInstance(contextProvider.get());
    }

    public static ContextInteractorFactory create(c_2<Context> contextProvider) {
        return new ContextInteractorFactory(contextProvider);
    }

    public static CheckCameraPermissionUseCase newInstance(Context context) {
        return new CheckCameraPermissionUseCase(context);
    }
}
