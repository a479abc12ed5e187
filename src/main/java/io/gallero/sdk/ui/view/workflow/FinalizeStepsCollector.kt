/*
 * Builds the final result when the finishing flow emits, and emits FinishWorkflow with the cached
 * step results in workflow step order.
 */
package io.gallero.sdk.ui.view.workflow

import kotlinx.coroutines.flow.FlowCollector

internal class FinalizeStepsCollector(private val viewModel: WorkflowCameraViewModel) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        val workflow = viewModel.workflow
        // Steps with no cached result are skipped, so steps A, B, C with only A and C cached give
        // [A's result, C's result].
        val workflowResults = viewModel.workflow.steps.filter {
            viewModel.stepsCache.stepResults[it] != null
        }.map { viewModel.stepsCache.stepResults[it]!! }
        viewModel.emit(WorkflowResult.FinishWorkflow(workflow, workflowResults))
    }
}
