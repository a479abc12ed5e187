package io.gallero.sdk.ui.view.interactor;

import aj.c_2;

import io.gallero.sdk.ui.entity.workflow.WorkflowScannerFactory;

/**
 * Each get() builds a new WorkflowDetectionUseCase from the WorkflowScannerFactory the holder
 * yields then. The holder is stored unchecked, so null fails at get().
 */
@dagger.internal.e_2
@dagger.internal.r_2
@dagger.internal.s_2
public final class WorkflowInteractorFactory implements dagger.internal.h_2<WorkflowDetectionUseCase> {
    private final c_2<WorkflowScannerFactory> workflowProvider;

    public WorkflowInteractorFactory(c_2<WorkflowScannerFactory> workflowProvider) {
        this.workflowProvider = workflowProvider;
    }

    @Override
    public WorkflowDetectionUseCase get() {
        return newInstance(workflowProvider.get());
    }

    public static WorkflowInteractorFactory create(c_2<WorkflowScannerFactory> workflowProvider) {
        return new WorkflowInteractorFactory(workflowProvider);
    }

    public static WorkflowDetectionUseCase newInstance(WorkflowScannerFactory workflowHelper) {
        return new WorkflowDetectionUseCase(workflowHelper);
    }
}
