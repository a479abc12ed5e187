package io.gallero.sdk.ui.view.mrz;

import androidx.lifecycle.ViewModelProvider;

import dagger.internal.InjectedFieldSignature;
import dagger.internal.e_2;
import dagger.internal.r_2;

import io.gallero.sdk.ui.camera.h_2;
import io.gallero.sdk.ui.view.base.i_2;

import p6.g_2;

/**
 * Injects an existing activity instance. Both dependencies arrive as providers and are resolved
 * only when injection runs.
 */
@e_2
@r_2
public final class MrzScannerActivityMembersInjector implements g_2<BaseMRZScannerActivity> {
    private final aj.c_2<h_2> cameraProvider;

    private final aj.c_2<ViewModelProvider.Factory> viewModelFactoryProvider;

    public MrzScannerActivityMembersInjector(aj.c_2<h_2> cameraProvider, aj.c_2<ViewModelProvider.Factory> viewModelFactoryProvider) {
        this.cameraProvider = cameraProvider;
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    public static g_2<BaseMRZScannerActivity> create(aj.c_2<h_2> cameraProvider, aj.c_2<ViewModelProvider.Factory> viewModelFactoryProvider) {
        return new MrzScannerActivityMembersInjector(cameraProvider, viewModelFactoryProvider);
    }

    /**
     * Direct field write, so renaming the activity's factory field or making it private breaks
     * this line.
     */
    @InjectedFieldSignature("io.gallero.sdk.ui.view.mrz.BaseMRZScannerActivity.factory")
    public static void injectFactory(BaseMRZScannerActivity activity, ViewModelProvider.Factory factory) {
        activity.factory = factory;
    }

    @Override
    public void a(BaseMRZScannerActivity activity) {
        i_2.c(activity, this.cameraProvider.get());
        injectFactory(activity, this.viewModelFactoryProvider.get());
    }
}
