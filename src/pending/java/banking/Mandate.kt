package banking

/**
 * A direct debit mandate of a bank connection.
 */
data class Mandate(
    val id: String?,
    val referenceNumber: String?,
    val description: String?,
)
