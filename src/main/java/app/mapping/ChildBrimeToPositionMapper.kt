/*
 * Copies the nine fields of a ChildBrimeToPositionEntity into a ChildBrimeToPosition, for
 * ChildBrimeToMapper to apply to each position result.
 */
package app.mapping

import de.torvonia.amg.documentscanner.data.model.ChildBrimeToPosition
import de.torvonia.amg.odata.model.childsickreport.ChildBrimeToPositionEntity

object ChildBrimeToPositionMapper {

  /**
   * Each value passes through as it is, with no conversion, default or check on dates, year or day
   * counts.
   */
  fun map(childBrimeToPositionEntity: ChildBrimeToPositionEntity) = ChildBrimeToPosition(
    kvNumber = childBrimeToPositionEntity.kvNumber,
    firstName = childBrimeToPositionEntity.firstName,
    year = childBrimeToPositionEntity.year,
    fromDate = childBrimeToPositionEntity.fromDate,
    toDate = childBrimeToPositionEntity.toDate,
    serviceType = childBrimeToPositionEntity.serviceType,
    serviceTypeText = childBrimeToPositionEntity.serviceTypeText,
    serviceTypeInfo = childBrimeToPositionEntity.serviceTypeInfo,
    takenDays = childBrimeToPositionEntity.takenDays
  )
}
