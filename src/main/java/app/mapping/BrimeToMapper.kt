package app.mapping

import de.torvonia.amg.documentscanner.data.datamodel.BrimeToEntity
import de.torvonia.amg.documentscanner.data.model.BrimeTo

object BrimeToMapper {
    /**
     * Each item goes through BrimeToItemMapper, keeping the order of the item results.
     */
    fun map(brimeToEntity: BrimeToEntity): BrimeTo =
        BrimeTo(
            claimId = brimeToEntity.claimId,
            itemSet = brimeToEntity.itemSet.results.map {
                BrimeToItemMapper.map(it)
            },
        )
}
