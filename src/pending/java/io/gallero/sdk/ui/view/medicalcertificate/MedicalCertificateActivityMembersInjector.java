package io.gallero.sdk.ui.view.medicalcertificate;

import androidx.lifecycle.ViewModelProvider;

import dagger.internal.InjectedFieldSignature;
import dagger.internal.e_2;
import dagger.internal.r_2;

import io.gallero.sdk.ui.camera.h_2;
import io.gallero.sdk.ui.view.base.i_2;

import p6.g_2;

/**
 * Members injector: fills the camera value and the view-model factory into an activity that
 * already exists, rather than constructing one.
 */
@e_2
@r_2
public final class MedicalCertificateActivityMembersInjector implements g_2<BaseMedicalCertificateRecognizerActivity> {
    private final aj.c_2<h_2> cameraProvider;

    private final aj.c_2<ViewModelProvider.Factory> viewModelFactoryProvider;

    public MedicalCertificateActivityMembersInjector(aj.c_2<h_2> cameraProvider, aj.c_2<ViewModelProvider.Factory> viewModelFactoryProvider) {
        this.cameraProvider = cameraProvider;
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    public static g_2<BaseMedicalCertificateRecognizerActivity> create(aj.c_2<h_2> cameraProvider, aj.c_2<ViewModelProvider.Factory> viewModelFactoryProvider) {
        return new MedicalCertificateActivityMembersInjector(cameraProvider, viewModelFactoryProvider);
    }

    /**
     * Writes the field directly, so the activity's factory field must stay non-private for this to
     * compile.
     */
    @InjectedFieldSignature("io.gallero.sdk.ui.view.mc.BaseMedicalCertificateRecognizerActivity.factory")
    public static void injectFactory(BaseMedicalCertificateRecognizerActivity activity, ViewModelProvider.Factory factory) {
        activity.factory = factory;
    }

    @Override
    public void a(BaseMedicalCertificateRecognizerActivity activity) {
        i_2.c(activity, this.cameraProvider.get());
        injectFactory(activity, this.viewModelFactoryProvider.get());
    }
}
