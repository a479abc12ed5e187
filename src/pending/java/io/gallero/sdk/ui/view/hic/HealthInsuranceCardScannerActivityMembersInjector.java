package io.gallero.sdk.ui.view.hic;

import androidx.lifecycle.ViewModelProvider;

import javax.inject.Provider;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import io.gallero.sdk.ui.camera.CameraUiSettings;
import io.gallero.sdk.ui.view.base.NFBaseActivityMembersInjector;

import dagger.MembersInjector;
/**
 * Sets the fields of a BaseHealthInsuranceCardScannerActivity. Only the holders are stored, and
 * each is read again every time a runs, never at construction.
 */
@DaggerGenerated
@QualifierMetadata
public final class HealthInsuranceCardScannerActivityMembersInjector implements MembersInjector<BaseHealthInsuranceCardScannerActivity> {
    private final Provider<CameraUiSettings> cameraProvider;

    private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    public HealthInsuranceCardScannerActivityMembersInjector(Provider<CameraUiSettings> cameraProvider,
            Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        this.cameraProvider = cameraProvider;
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    public static MembersInjector<BaseHealthInsuranceCardScannerActivity> create(
            Provider<CameraUiSettings> cameraProvider,
            Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        return new HealthInsuranceCardScannerActivityMembersInjector(cameraProvider, viewModelFactoryProvider);
    }

    /**
     * The shared base injector sets camera settings first, then the factory field is written.
     */
    @Override
    public void injectMembers(BaseHealthInsuranceCardScannerActivity instance) {
        NFBaseActivityMembersInjector.injectCameraUiSettings(instance, cameraProvider.get());
        injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    /**
     * This is a direct assignment, so the given value, null included, overwrites the factory
     * field.
     */
    @dagger.internal.InjectedFieldSignature("io.gallero.sdk.ui.view.hic.BaseHealthInsuranceCardScannerActivity.factory")
    public static void injectViewModelFactory(BaseHealthInsuranceCardScannerActivity instance,
            ViewModelProvider.Factory viewModelFactory) {
      instance.factory = viewModelFactory;
    }
}
