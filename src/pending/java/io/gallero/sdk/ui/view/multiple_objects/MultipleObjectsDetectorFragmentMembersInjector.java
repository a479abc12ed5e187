package io.gallero.sdk.ui.view.multiple_objects;

import androidx.lifecycle.ViewModelProvider;

import dagger.internal.InjectedFieldSignature;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import io.gallero.sdk.ui.camera.CameraUiSettings;
import io.gallero.sdk.ui.view.base.BaseFragmentMembersInjector;

import dagger.MembersInjector;
/**
 * Members injector for the fragment: sets the camera value and the view-model factory on an
 * instance created elsewhere.
 */
@DaggerGenerated
@QualifierMetadata
public final class MultipleObjectsDetectorFragmentMembersInjector implements MembersInjector<BaseMultipleObjectsDetectorFragment> {
    private final javax.inject.Provider<CameraUiSettings> cameraProvider;

    private final javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    public MultipleObjectsDetectorFragmentMembersInjector(javax.inject.Provider<CameraUiSettings> cameraProvider, javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        this.cameraProvider = cameraProvider;
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    public static MembersInjector<BaseMultipleObjectsDetectorFragment> create(javax.inject.Provider<CameraUiSettings> cameraProvider, javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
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
    public void injectMembers(BaseMultipleObjectsDetectorFragment fragment) {
        BaseFragmentMembersInjector.injectCameraUiSettings(fragment, this.cameraProvider.get());
        injectFactory(fragment, this.viewModelFactoryProvider.get());
    }
}
