/*
 * Declares an empty class with no members.
 */
package io.gallero.sdk.ui.view.workflow.camera

class WorkflowCameraUtils
