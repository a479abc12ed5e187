package io.gallero.sdk.ui.view.generictext;

import androidx.lifecycle.ViewModelProvider;

import javax.inject.Provider;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import io.gallero.sdk.ui.camera.CameraUiSettings;
import io.gallero.sdk.ui.view.base.NFBaseActivityMembersInjector;

import dagger.MembersInjector;
/**
 * Sets the fields of a BaseTextDataScannerActivity. Only the holders are kept, and their get() is
 * called anew on every call to a, never at construction.
 */
@DaggerGenerated
@QualifierMetadata
public final class TextDataScannerActivityMembersInjector implements MembersInjector<BaseTextDataScannerActivity> {
    private final Provider<CameraUiSettings> cameraProvider;

    private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    public TextDataScannerActivityMembersInjector(Provider<CameraUiSettings> cameraProvider,
            Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        this.cameraProvider = cameraProvider;
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    public static MembersInjector<BaseTextDataScannerActivity> create(Provider<CameraUiSettings> cameraProvider,
            Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        return new TextDataScannerActivityMembersInjector(cameraProvider, viewModelFactoryProvider);
    }

    /**
     * Camera settings go in through the shared base injector first, then the factory field is set
     * here.
     */
    @Override
    public void injectMembers(BaseTextDataScannerActivity instance) {
        NFBaseActivityMembersInjector.injectCameraUiSettings(instance, cameraProvider.get());
        injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    /**
     * This is a plain field write, so any value, null included, replaces the current factory.
     */
    @dagger.internal.InjectedFieldSignature("io.gallero.sdk.ui.view.generictext.BaseTextDataScannerActivity.factory")
    public static void injectViewModelFactory(BaseTextDataScannerActivity instance,
            ViewModelProvider.Factory viewModelFactory) {
      instance.factory = viewModelFactory;
    }
}
