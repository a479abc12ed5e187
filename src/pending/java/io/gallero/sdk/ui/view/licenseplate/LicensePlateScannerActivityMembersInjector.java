package io.gallero.sdk.ui.view.licenseplate;

import androidx.lifecycle.ViewModelProvider;

import javax.inject.Provider;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import io.gallero.sdk.ui.camera.CameraUiSettings;
import io.gallero.sdk.ui.view.base.NFBaseActivityMembersInjector;

import dagger.MembersInjector;
/**
 * Sets the fields of a BaseLicensePlateScannerActivity. The holders are read on every call to a,
 * never at construction.
 */
@DaggerGenerated
@QualifierMetadata
public final class LicensePlateScannerActivityMembersInjector implements MembersInjector<BaseLicensePlateScannerActivity> {
    private final Provider<CameraUiSettings> cameraProvider;

    private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    public LicensePlateScannerActivityMembersInjector(Provider<CameraUiSettings> cameraProvider,
            Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        this.cameraProvider = cameraProvider;
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    public static MembersInjector<BaseLicensePlateScannerActivity> create(Provider<CameraUiSettings> cameraProvider,
            Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        return new LicensePlateScannerActivityMembersInjector(cameraProvider, viewModelFactoryProvider);
    }

    /**
     * Base camera settings go in first, then the view model factory.
     */
    @Override
    public void injectMembers(BaseLicensePlateScannerActivity instance) {
        NFBaseActivityMembersInjector.injectCameraUiSettings(instance, cameraProvider.get());
        injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    /**
     * Unlike the other scanner injectors, this writes the viewModelFactory field rather than
     * factory, and null is stored as given.
     */
    @dagger.internal.InjectedFieldSignature("io.gallero.sdk.ui.view.licenseplate.BaseLicensePlateScannerActivity.factory")
    public static void injectViewModelFactory(BaseLicensePlateScannerActivity instance,
            ViewModelProvider.Factory viewModelFactory) {
      instance.factory = viewModelFactory;
    }
}
