package io.gallero.sdk.ui.view.generictext;

import androidx.lifecycle.m1_2;

import aj.c_2;

import dagger.internal.e_2;
import dagger.internal.r_2;

import io.gallero.sdk.ui.camera.CameraUiSettings;
import io.gallero.sdk.ui.view.base.NFBaseActivityMembersInjector;

import p6.g_2;

/**
 * Sets the fields of a BaseTextDataScannerActivity. Only the holders are kept, and their get() is
 * called anew on every call to a, never at construction.
 */
@e_2
@r_2
public final class TextDataScannerActivityMembersInjector implements g_2<BaseTextDataScannerActivity> {
    private final c_2<CameraUiSettings> cameraProvider;

    private final c_2<m1_2.b_2> viewModelFactoryProvider;

    public TextDataScannerActivityMembersInjector(c_2<CameraUiSettings> cameraProvider,
            c_2<m1_2.b_2> viewModelFactoryProvider) {
        this.cameraProvider = cameraProvider;
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    public static g_2<BaseTextDataScannerActivity> create(c_2<CameraUiSettings> cameraProvider,
            c_2<m1_2.b_2> viewModelFactoryProvider) {
        return new TextDataScannerActivityMembersInjector(cameraProvider, viewModelFactoryProvider);
    }

    /**
     * Camera settings go in through the shared base injector first, then the factory field is set
     * here.
     */
    @Override
    public void a(BaseTextDataScannerActivity instance) {
        NFBaseActivityMembersInjector.injectCameraUiSettings(instance, cameraProvider.get());
        injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    /**
     * This is a plain field write, so any value, null included, replaces the current factory.
     */
    @dagger.internal.j_2("io.gallero.sdk.ui.view.generictext.BaseTextDataScannerActivity.factory")
    public static void injectViewModelFactory(BaseTextDataScannerActivity instance,
            m1_2.b_2 viewModelFactory) {
      instance.factory = viewModelFactory;
    }
}
