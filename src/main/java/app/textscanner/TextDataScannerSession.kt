/*
 * Holds one process-wide list of steps between setSteps and takeSteps. takeSteps hands the list
 * over once and resets it. A second takeSteps without a new setSteps throws.
 */
package app.textscanner

object TextDataScannerSession {

    private var steps = emptyList<TextDataScannerStep>()

    fun clear() {
        steps = emptyList()
    }

    fun takeSteps(): List<TextDataScannerStep> {
        if (steps.isEmpty()) throw IllegalStateException("TextDataScannerSession was not initialized: steps are empty!")
        return steps.also { steps = emptyList() }
    }

    fun setSteps(stepList: List<TextDataScannerStep>) {
        this.steps = stepList
    }
}
