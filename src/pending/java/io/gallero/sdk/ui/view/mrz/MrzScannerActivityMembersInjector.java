package io.gallero.sdk.ui.view.mrz;

import androidx.lifecycle.ViewModelProvider;

import dagger.internal.InjectedFieldSignature;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import io.gallero.sdk.ui.camera.CameraUiSettings;
import io.gallero.sdk.ui.view.base.NFBaseActivityMembersInjector;

import dagger.MembersInjector;
/**
 * Injects an existing activity instance. Both dependencies arrive as providers and are resolved
 * only when injection runs.
 */
@DaggerGenerated
@QualifierMetadata
public final class MrzScannerActivityMembersInjector implements MembersInjector<BaseMRZScannerActivity> {
    private final javax.inject.Provider<CameraUiSettings> cameraProvider;

    private final javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    public MrzScannerActivityMembersInjector(javax.inject.Provider<CameraUiSettings> cameraProvider, javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        this.cameraProvider = cameraProvider;
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    public static MembersInjector<BaseMRZScannerActivity> create(javax.inject.Provider<CameraUiSettings> cameraProvider, javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        return new MrzScannerActivityMembersInjector(cameraProvider, viewModelFactoryProvider);
    }

    /**
     * Direct field write, so renaming the activity's factory field or making it private breaks
     * this line.
     */
    @InjectedFieldSignature("io.gallero.sdk.ui.view.mrz.BaseMRZScannerActivity.factory")
    public static void injectFactory(BaseMRZScannerActivity activity, ViewModelProvider.Factory factory) {
        activity.factory = factory;
    }

    @Override
    public void injectMembers(BaseMRZScannerActivity activity) {
        NFBaseActivityMembersInjector.injectCameraUiSettings(activity, this.cameraProvider.get());
        injectFactory(activity, this.viewModelFactoryProvider.get());
    }
}
