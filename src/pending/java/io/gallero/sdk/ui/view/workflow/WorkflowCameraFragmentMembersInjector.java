package io.gallero.sdk.ui.view.workflow;

import androidx.lifecycle.ViewModelProvider;

import dagger.internal.InjectedFieldSignature;
import dagger.internal.e_2;
import dagger.internal.r_2;

import io.gallero.sdk.ui.camera.h_2;
import io.gallero.sdk.ui.view.base.c_2;

import p6.g_2;

/**
 * Members injector for the workflow camera fragment: sets the camera value and the view-model
 * factory on an existing instance.
 */
@e_2
@r_2
public final class WorkflowCameraFragmentMembersInjector implements g_2<WorkflowCameraFragment> {
    private final aj.c_2<h_2> cameraProvider;

    private final aj.c_2<ViewModelProvider.Factory> viewModelFactoryProvider;

    public WorkflowCameraFragmentMembersInjector(aj.c_2<h_2> cameraProvider, aj.c_2<ViewModelProvider.Factory> viewModelFactoryProvider) {
        this.cameraProvider = cameraProvider;
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    public static g_2<WorkflowCameraFragment> create(aj.c_2<h_2> cameraProvider, aj.c_2<ViewModelProvider.Factory> viewModelFactoryProvider) {
        return new WorkflowCameraFragmentMembersInjector(cameraProvider, viewModelFactoryProvider);
    }

    /**
     * Writes the field directly, so it must stay non-private and keep this name.
     */
    @InjectedFieldSignature("io.gallero.sdk.ui.view.workflow.WorkflowCameraFragment.factory")
    public static void injectFactory(WorkflowCameraFragment fragment, ViewModelProvider.Factory factory) {
        fragment.factory = factory;
    }

    @Override
    public void a(WorkflowCameraFragment fragment) {
        c_2.c(fragment, this.cameraProvider.get());
        injectFactory(fragment, this.viewModelFactoryProvider.get());
    }
}
