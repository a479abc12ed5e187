package app.mapping

import de.torvonia.amg.documentscanner.data.model.ChildBrimeToPosition
import de.torvonia.amg.odata.model.childsickreport.ChildBrimeToPositionEntity

object ChildBrimeToPositionMapper {

  /**
   * German-named entity fields are copied one-to-one onto English-named model fields; year, dates
   * and taken days pass through unconverted, in whatever format the entity holds.
   */
  fun map(childBrimeToPositionEntity: ChildBrimeToPositionEntity) = ChildBrimeToPosition(
    insuredPersonId = childBrimeToPositionEntity.kvNummer,
    firstName = childBrimeToPositionEntity.vorname,
    year = childBrimeToPositionEntity.jahr,
    fromDate = childBrimeToPositionEntity.vonDatum,
    toDate = childBrimeToPositionEntity.bisDatum,
    performanceType = childBrimeToPositionEntity.leistungsArt,
    performanceTypeText = childBrimeToPositionEntity.leistungsArtText,
    performanceTypeInfo = childBrimeToPositionEntity.leistungsArtInfo,
    takenDays = childBrimeToPositionEntity.genommeneTage
  )
}
