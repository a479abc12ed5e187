/*
 * Loads the regex validation rules for the registration form of a region and maps each RegexEntity
 * to a RegexValidationRule. The class has no inject annotations and passes no cache options to
 * BaseRepository.
 */
package de.torvonia.amg.repositories.management

import de.torvonia.amg.odata.model.RegexEntity
import de.torvonia.amg.odatamodel.model.RegexValidationRule
import de.torvonia.amg.repositories.BaseRepository
import io.reactivex.Single

class RegistrationRegexRepository : BaseRepository<List<RegexValidationRule>, List<RegexEntity>>() {

    override fun mapResponse(response: List<RegexEntity>): Single<List<RegexValidationRule>> {
        return Single.just(response.map {
            RegexValidationRule(
                type = it.fieldId,
                regex = it.regex,
                errorText = it.onError,
                negative = !it.negativ
            )
        }.toList())
    }

    fun getRegexRules(regionId: String): Single<List<RegexValidationRule>> {
        // Each argument is sent quoted, so regionId 12 becomes '12'.
        return fetchFromSingle(managementServiceApi.getRegexRules("'$regionId'", "'REGISTRIERUNG'", "''"))
    }
}
