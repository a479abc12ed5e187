/*
 * Injects a BaseNfcPassportFragment in two steps. The camera UI settings go through the shared
 * BaseFragmentMembersInjector helper, then the ViewModelProvider.Factory is written to the
 * fragment's factory field. Both values come from providers resolved at injection time, and create
 * builds the injector from those two providers.
 */
package io.gallero.sdk.ui.view.nfc;

import androidx.lifecycle.ViewModelProvider;

import dagger.internal.InjectedFieldSignature;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import io.gallero.sdk.ui.camera.CameraUiSettings;
import io.gallero.sdk.ui.view.base.BaseFragmentMembersInjector;

import dagger.MembersInjector;
@DaggerGenerated
@QualifierMetadata
public final class NfcPassportFragmentMembersInjector implements MembersInjector<BaseNfcPassportFragment> {
    private final javax.inject.Provider<CameraUiSettings> cameraProvider;

    private final javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    public NfcPassportFragmentMembersInjector(javax.inject.Provider<CameraUiSettings> cameraProvider, javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        this.cameraProvider = cameraProvider;
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    public static MembersInjector<BaseNfcPassportFragment> create(javax.inject.Provider<CameraUiSettings> cameraProvider, javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        return new NfcPassportFragmentMembersInjector(cameraProvider, viewModelFactoryProvider);
    }

    @InjectedFieldSignature("io.gallero.sdk.ui.view.nfc.BaseNfcPassportFragment.factory")
    public static void injectFactory(BaseNfcPassportFragment fragment, ViewModelProvider.Factory factory) {
        // Writes the field directly, so the fragment must declare factory with at least package
        // access.
        fragment.factory = factory;
    }

    @Override
    public void injectMembers(BaseNfcPassportFragment fragment) {
        // The base-fragment field is filled before the subclass field; both providers are queried
        // on every call.
        BaseFragmentMembersInjector.injectCameraUiSettings(fragment, this.cameraProvider.get());
        injectFactory(fragment, this.viewModelFactoryProvider.get());
    }
}
