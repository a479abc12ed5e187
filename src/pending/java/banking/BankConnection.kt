package banking

import java.time.ZonedDateTime

/**
 * A bank connection of the insured person as BankConnectionRepository assembles it: the
 * connection with its mandates and usages, which the repository adds after building it.
 */
data class BankConnection(
    val bankConnectionId: String?,
    val bankName: String?,
    val accountNumber: String?,
    val bankIdentifier: String?,
    val owner: String?,
    val iban: String?,
    val bic: String?,
    val validFrom: ZonedDateTime?,
    val validTo: ZonedDateTime?,
) {
    val mandates: MutableList<Mandate> = mutableListOf()
    val usages: MutableList<BankConnectionUsage> = mutableListOf()
}
