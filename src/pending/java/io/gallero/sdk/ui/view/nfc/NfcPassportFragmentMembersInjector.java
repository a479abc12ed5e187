package io.gallero.sdk.ui.view.nfc;

import androidx.lifecycle.ViewModelProvider;

import dagger.internal.InjectedFieldSignature;
import dagger.internal.e_2;
import dagger.internal.r_2;

import io.gallero.sdk.ui.camera.h_2;
import io.gallero.sdk.ui.view.base.c_2;

import p6.g_2;

/**
 * Fills an existing passport fragment's dependencies; it creates no fragment itself.
 */
@e_2
@r_2
public final class NfcPassportFragmentMembersInjector implements g_2<BaseNfcPassportFragment> {
    private final aj.c_2<h_2> cameraProvider;

    private final aj.c_2<ViewModelProvider.Factory> viewModelFactoryProvider;

    public NfcPassportFragmentMembersInjector(aj.c_2<h_2> cameraProvider, aj.c_2<ViewModelProvider.Factory> viewModelFactoryProvider) {
        this.cameraProvider = cameraProvider;
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    public static g_2<BaseNfcPassportFragment> create(aj.c_2<h_2> cameraProvider, aj.c_2<ViewModelProvider.Factory> viewModelFactoryProvider) {
        return new NfcPassportFragmentMembersInjector(cameraProvider, viewModelFactoryProvider);
    }

    /**
     * Plain field assignment, so the fragment's factory field must remain accessible here.
     */
    @InjectedFieldSignature("io.gallero.sdk.ui.view.nfc.BaseNfcPassportFragment.factory")
    public static void injectFactory(BaseNfcPassportFragment fragment, ViewModelProvider.Factory factory) {
        fragment.factory = factory;
    }

    @Override
    public void a(BaseNfcPassportFragment fragment) {
        c_2.c(fragment, this.cameraProvider.get());
        injectFactory(fragment, this.viewModelFactoryProvider.get());
    }
}
