/*
 * Copies kvNumber, firstName and takenDaysYear unchanged from a ChildBrimeToHeaderEntity into a
 * ChildBrimeToHeader, for ChildBrimeToMapper to apply to each header result.
 */
package app.mapping

import de.torvonia.amg.documentscanner.data.model.ChildBrimeToHeader
import de.torvonia.amg.odata.model.childsickreport.ChildBrimeToHeaderEntity

object ChildBrimeToHeaderMapper {

  fun map(childBrimeToHeaderEntity: ChildBrimeToHeaderEntity): ChildBrimeToHeader {
    return ChildBrimeToHeader(
      kvNumber = childBrimeToHeaderEntity.kvNumber,
      firstName = childBrimeToHeaderEntity.firstName,
      takenDaysYear =
      childBrimeToHeaderEntity.takenDaysYear
    )
  }
}
