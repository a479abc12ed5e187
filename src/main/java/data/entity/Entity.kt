package data.entity

/**
 * Basic contract for persistence entities.
 */
interface Entity<ModelType, IdType> {
    /**
     * Nullable, so callers must handle an entity that has no id.
     */
    fun getEntityId(): IdType?
    val lastEntityUpdateTimestamp: Long
    fun isValid(): Boolean
    fun setValid(valid: Boolean)
    fun getPayload(): ModelType
}
