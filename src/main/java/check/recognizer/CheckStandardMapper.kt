/*
 * Maps each CheckStandard onto its matching CheckType, one to one.
 */
package check.recognizer

import app.document.check.CheckType

fun CheckStandard.toCheckType(): CheckType {
    // Because this when is an exhaustive expression, adding a CheckStandard constant without a
    // branch stops compilation.
    return when (this) {
        CheckStandard.USA -> CheckType.USACheck
        CheckStandard.FRA -> CheckType.FRACheck
        CheckStandard.KWT -> CheckType.KWTCheck
        CheckStandard.AUS -> CheckType.AUSCheck
        CheckStandard.IND -> CheckType.INDCheck
    }
}
