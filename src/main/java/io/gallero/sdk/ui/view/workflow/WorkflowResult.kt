/*
 * Final workflow events: either the finished workflow with its collected step results, or a
 * cancellation that carries no data.
 */
package io.gallero.sdk.ui.view.workflow

import io.gallero.sdk.ui.entity.workflow.Workflow
import io.gallero.sdk.ui.entity.workflow.WorkflowStepResult
import io.gallero.sdk.ui.utils.Event

sealed class WorkflowResult : Event {
    data class FinishWorkflow(
        val workflow: Workflow,
        val workflowResults: List<WorkflowStepResult>,
    ) : WorkflowResult()

    object Cancelled : WorkflowResult()
}
