package io.gallero.sdk.ui.view.hic;

import androidx.lifecycle.m1_2;

import aj.c_2;

import dagger.internal.e_2;
import dagger.internal.r_2;

import io.gallero.sdk.ui.camera.CameraUiSettings;
import io.gallero.sdk.ui.view.base.NFBaseActivityMembersInjector;

import p6.g_2;

/**
 * Sets the fields of a BaseHealthInsuranceCardScannerActivity. Only the holders are stored, and
 * each is read again every time a runs, never at construction.
 */
@e_2
@r_2
public final class HealthInsuranceCardScannerActivityMembersInjector implements g_2<BaseHealthInsuranceCardScannerActivity> {
    private final c_2<CameraUiSettings> cameraProvider;

    private final c_2<m1_2.b_2> viewModelFactoryProvider;

    public HealthInsuranceCardScannerActivityMembersInjector(c_2<CameraUiSettings> cameraProvider,
            c_2<m1_2.b_2> viewModelFactoryProvider) {
        this.cameraProvider = cameraProvider;
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    public static g_2<BaseHealthInsuranceCardScannerActivity> create(
            c_2<CameraUiSettings> cameraProvider,
            c_2<m1_2.b_2> viewModelFactoryProvider) {
        return new HealthInsuranceCardScannerActivityMembersInjector(cameraProvider, viewModelFactoryProvider);
    }

    /**
     * The shared base injector sets camera settings first, then the factory field is written.
     */
    @Override
    public void a(BaseHealthInsuranceCardScannerActivity instance) {
        NFBaseActivityMembersInjector.injectCameraUiSettings(instance, cameraProvider.get());
        injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    /**
     * This is a direct assignment, so the given value, null included, overwrites the factory
     * field.
     */
    @dagger.internal.j_2("io.gallero.sdk.ui.view.hic.BaseHealthInsuranceCardScannerActivity.factory")
    public static void injectViewModelFactory(BaseHealthInsuranceCardScannerActivity instance,
            m1_2.b_2 viewModelFactory) {
      instance.factory = viewModelFactory;
    }
}
