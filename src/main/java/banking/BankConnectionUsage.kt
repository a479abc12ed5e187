package banking

/**
 * One purpose a bank connection is used for.
 */
data class BankConnectionUsage(
    val value: String?,
)
