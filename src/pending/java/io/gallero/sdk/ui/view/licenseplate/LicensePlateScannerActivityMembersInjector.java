package io.gallero.sdk.ui.view.licenseplate;

import androidx.lifecycle.m1_2;

import aj.c_2;

import dagger.internal.e_2;
import dagger.internal.r_2;

import io.gallero.sdk.ui.camera.CameraUiSettings;
import io.gallero.sdk.ui.view.base.NFBaseActivityMembersInjector;

import p6.g_2;

/**
 * Sets the fields of a BaseLicensePlateScannerActivity. The holders are read on every call to a,
 * never at construction.
 */
@e_2
@r_2
public final class LicensePlateScannerActivityMembersInjector implements g_2<BaseLicensePlateScannerActivity> {
    private final c_2<CameraUiSettings> cameraProvider;

    private final c_2<m1_2.b_2> viewModelFactoryProvider;

    public LicensePlateScannerActivityMembersInjector(c_2<CameraUiSettings> cameraProvider,
            c_2<m1_2.b_2> viewModelFactoryProvider) {
        this.cameraProvider = cameraProvider;
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    public static g_2<BaseLicensePlateScannerActivity> create(c_2<CameraUiSettings> cameraProvider,
            c_2<m1_2.b_2> viewModelFactoryProvider) {
        return new LicensePlateScannerActivityMembersInjector(cameraProvider, viewModelFactoryProvider);
    }

    /**
     * Base camera settings go in first, then the view model factory.
     */
    @Override
    public void a(BaseLicensePlateScannerActivity instance) {
        NFBaseActivityMembersInjector.injectCameraUiSettings(instance, cameraProvider.get());
        injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    /**
     * Unlike the other scanner injectors, this writes the viewModelFactory field rather than
     * factory, and null is stored as given.
     */
    @dagger.internal.j_2("io.gallero.sdk.ui.view.licenseplate.BaseLicensePlateScannerActivity.factory")
    public static void injectViewModelFactory(BaseLicensePlateScannerActivity instance,
            m1_2.b_2 viewModelFactory) {
      instance.viewModelFactory = viewModelFactory;
    }
}
