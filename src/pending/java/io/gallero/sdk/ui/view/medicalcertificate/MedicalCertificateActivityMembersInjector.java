package io.gallero.sdk.ui.view.medicalcertificate;

import androidx.lifecycle.ViewModelProvider;

import dagger.internal.InjectedFieldSignature;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import io.gallero.sdk.ui.camera.CameraUiSettings;
import io.gallero.sdk.ui.view.base.NFBaseActivityMembersInjector;

import dagger.MembersInjector;
/**
 * Members injector: fills the camera value and the view-model factory into an activity that
 * already exists, rather than constructing one.
 */
@DaggerGenerated
@QualifierMetadata
public final class MedicalCertificateActivityMembersInjector implements MembersInjector<BaseMedicalCertificateRecognizerActivity> {
    private final javax.inject.Provider<CameraUiSettings> cameraProvider;

    private final javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    public MedicalCertificateActivityMembersInjector(javax.inject.Provider<CameraUiSettings> cameraProvider, javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        this.cameraProvider = cameraProvider;
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    public static MembersInjector<BaseMedicalCertificateRecognizerActivity> create(javax.inject.Provider<CameraUiSettings> cameraProvider, javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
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
    public void injectMembers(BaseMedicalCertificateRecognizerActivity activity) {
        NFBaseActivityMembersInjector.injectCameraUiSettings(activity, this.cameraProvider.get());
        injectFactory(activity, this.viewModelFactoryProvider.get());
    }
}
