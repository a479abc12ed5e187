package io.gallero.sdk.ui.view.multiple_objects;

import androidx.lifecycle.ViewModelProvider;

import dagger.internal.InjectedFieldSignature;
import dagger.internal.e_2;
import dagger.internal.r_2;

import io.gallero.sdk.ui.camera.h_2;
import io.gallero.sdk.ui.view.base.c_2;

import p6.g_2;

/**
 * Members injector for the fragment: sets the camera value and the view-model factory on an
 * instance created elsewhere.
 */
@e_2
@r_2
public final class MultipleObjectsDetectorFragmentMembersInjector implements g_2<BaseMultipleObjectsDetectorFragment> {
    private final aj.c_2<h_2> cameraProvider;

    private final aj.c_2<ViewModelProvider.Factory> viewModelFactoryProvider;

    public MultipleObjectsDetectorFragmentMembersInjector(aj.c_2<h_2> cameraProvider, aj.c_2<ViewModelProvider.Factory> viewModelFactoryProvider) {
        this.cameraProvider = cameraProvider;
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    public static g_2<BaseMultipleObjectsDetectorFragment> create(aj.c_2<h_2> cameraProvider, aj.c_2<ViewModelProvider.Factory> viewModelFactoryProvider) {
        return new MultipleObjectsDetectorFragmentMembersInjector(cameraProvider, viewModelFactoryProvider);
    }

    /**
     * Assigns the fragment's field directly, so that field must remain visible from this package.
     */
    @InjectedFieldSignature("io.gallero.sdk.ui.view.multiple_objects.BaseMultipleObjectsDetectorFragment.factory")
    public static void injectFactory(BaseMultipleObjectsDetectorFragment fragment, ViewModelProvider.Factory factory) {
        fragment.factory = factory;
    }

    @Override
    public void a(BaseMultipleObjectsDetectorFragment fragment) {
        c_2.c(fragment, this.cameraProvider.get());
        injectFactory(fragment, this.viewModelFactoryProvider.get());
    }
}
