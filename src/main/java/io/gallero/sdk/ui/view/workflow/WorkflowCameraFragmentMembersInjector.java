/*
 * Supplies a WorkflowCameraFragment's dependencies. injectMembers sets the camera UI settings
 * through BaseFragmentMembersInjector, then assigns the ViewModelProvider.Factory via the static
 * injectFactory. Both values are taken from their providers whenever injection runs, and create
 * pairs the two providers in a new injector.
 */
package io.gallero.sdk.ui.view.workflow;

import androidx.lifecycle.ViewModelProvider;

import dagger.internal.InjectedFieldSignature;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import io.gallero.sdk.ui.camera.CameraUiSettings;
import io.gallero.sdk.ui.view.base.BaseFragmentMembersInjector;

import dagger.MembersInjector;
@DaggerGenerated
@QualifierMetadata
public final class WorkflowCameraFragmentMembersInjector implements MembersInjector<WorkflowCameraFragment> {
    private final javax.inject.Provider<CameraUiSettings> cameraProvider;

    private final javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    public WorkflowCameraFragmentMembersInjector(javax.inject.Provider<CameraUiSettings> cameraProvider, javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        this.cameraProvider = cameraProvider;
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    public static MembersInjector<WorkflowCameraFragment> create(javax.inject.Provider<CameraUiSettings> cameraProvider, javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        return new WorkflowCameraFragmentMembersInjector(cameraProvider, viewModelFactoryProvider);
    }

    @InjectedFieldSignature("io.gallero.sdk.ui.view.workflow.WorkflowCameraFragment.factory")
    public static void injectFactory(WorkflowCameraFragment fragment, ViewModelProvider.Factory factory) {
        // Direct write to the fragment's factory field, which therefore cannot be private.
        fragment.factory = factory;
    }

    @Override
    public void injectMembers(WorkflowCameraFragment fragment) {
        // Fills the base-fragment field first, then the fragment's own; calling this again
        // replaces both with fresh provider results.
        BaseFragmentMembersInjector.injectCameraUiSettings(fragment, this.cameraProvider.get());
        injectFactory(fragment, this.viewModelFactoryProvider.get());
    }
}
