/*
 * Copies the four fields of a BrimeToDiagnosisEntity unchanged into a BrimeToDiagnosis;
 * BrimeToItemMapper calls it once for each diagnosis result.
 */
package app.mapping

import de.torvonia.amg.documentscanner.data.datamodel.BrimeToDiagnosisEntity
import de.torvonia.amg.documentscanner.data.model.BrimeToDiagnosis

object BrimeToDiagnosisMapper {
    fun map(brimeToDiagnosisEntity: BrimeToDiagnosisEntity) =
        BrimeToDiagnosis(
            claimId = brimeToDiagnosisEntity.claimId,
            itemId = brimeToDiagnosisEntity.itemId,
            diagnosisId = brimeToDiagnosisEntity.diagnosisId,
            diagnosisDescription = brimeToDiagnosisEntity.diagnosisDescription,
        )
}
