package banking

import java.time.ZonedDateTime

/**
 * A bank connection of the welrenia as the my-data screens show it. BankConnectionRepository
 * builds it from the connection entity and then attaches the connection's mandates and usages.
 */
data class BankConnection(
    val bankConnectionId: String?,
    val bankName: String?,
    val accountNumber: String?,
    val bankIdentifier: String?,
    val owner: String?,
    val iban: String?,
    val bic: String?,
    val startDate: ZonedDateTime?,
    val endDate: ZonedDateTime?,
) {
    val mandates: MutableList<Mandate> = mutableListOf()
    val usages: MutableList<BankConnectionUsage> = mutableListOf()
}
