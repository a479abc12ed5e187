package banking

/**
 * What a bank connection is used for (its purpose as the backend names it).
 */
data class BankConnectionUsage(
    val usage: String?,
)
