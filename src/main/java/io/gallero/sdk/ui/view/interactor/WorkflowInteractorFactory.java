/*
 * Creates WorkflowDetectionUseCase objects for Dagger, each holding the WorkflowScannerFactory
 * read from the stored provider. get() delegates to the static newInstance, which can also be
 * called without a provider.
 */
package io.gallero.sdk.ui.view.interactor;

import javax.inject.Provider;
import io.gallero.sdk.ui.entity.workflow.WorkflowScannerFactory;

@dagger.internal.DaggerGenerated
@dagger.internal.QualifierMetadata
@dagger.internal.ScopeMetadata
public final class WorkflowInteractorFactory implements dagger.internal.Factory<WorkflowDetectionUseCase> {
    private final Provider<WorkflowScannerFactory> workflowProvider;

    public WorkflowInteractorFactory(Provider<WorkflowScannerFactory> workflowProvider) {
        this.workflowProvider = workflowProvider;
    }

    @Override
    public WorkflowDetectionUseCase get() {
        // A new detection use case on every call, built around whatever scanner factory the
        // provider returns at that moment.
        return newInstance(workflowProvider.get());
    }

    public static WorkflowInteractorFactory create(Provider<WorkflowScannerFactory> workflowProvider) {
        return new WorkflowInteractorFactory(workflowProvider);
    }

    public static WorkflowDetectionUseCase newInstance(WorkflowScannerFactory workflowHelper) {
        return new WorkflowDetectionUseCase(workflowHelper);
    }
}
