/*
 * Builds a ChildBrimeTo from its entity, keeping welreniaId and mapping the header and position
 * result lists in their order through the header and position mappers.
 */
package app.mapping

import de.torvonia.amg.documentscanner.data.model.ChildBrimeTo
import de.torvonia.amg.odata.model.childsickreport.ChildBrimeToEntity

object ChildBrimeToMapper {
  fun map(childBrimeToEntity: ChildBrimeToEntity) =
    ChildBrimeTo(
      welreniaId = childBrimeToEntity.welreniaId,
      toChildBrimeToHeader = childBrimeToEntity.toChildBrimeToHeader.results.map {
        ChildBrimeToHeaderMapper.map(it)
      },
      toChildBrimeToPosition = childBrimeToEntity.toChildBrimeToPosition.results.map {
        ChildBrimeToPositionMapper.map(it)
      }
    )
}
