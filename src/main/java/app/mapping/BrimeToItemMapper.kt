package app.mapping

import de.torvonia.amg.documentscanner.data.datamodel.BrimeToItemEntity
import de.torvonia.amg.documentscanner.data.model.BrimeToDiagnosisSet
import de.torvonia.amg.documentscanner.data.model.BrimeToItem

object BrimeToItemMapper {
    /**
     * Reads the alias-named entity properties. A BrimeToDiagnosisSet is always built, and it is
     * empty when there are no diagnosis results.
     */
    fun map(brimeToItemEntity: BrimeToItemEntity) =
        BrimeToItem(
            claimId = brimeToItemEntity.claimId,
            itemId = brimeToItemEntity.itemId,
            dateFrom = brimeToItemEntity.dateFrom,
            dateTo = brimeToItemEntity.dateTo,
            participantName = brimeToItemEntity.participantName,
            diagnosisSet = BrimeToDiagnosisSet(
                diagnosisSet = brimeToItemEntity.diagnosisSet.results.map {
                    BrimeToDiagnosisMapper.map(it)
                }
            ),
        )
}
