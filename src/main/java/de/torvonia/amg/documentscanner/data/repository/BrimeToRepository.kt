/*
 * Loads sick reports for a date range from a BrimeToService taken from Koin, maps each entity with
 * BrimeToMapper, and remembers which range the current cached list belongs to.
 * getSickReportsBetween serves cachedValues only when both dates equal the stored range; otherwise
 * fetchSickReports builds a filter and fetches through fetchFromSingle. The range fields are
 * written only after a successful fetch, and clearCachedValues clears them together with the base
 * cache.
 */
package de.torvonia.amg.documentscanner.data.repository

import de.torvonia.amg.base.core.extensions.toSingle
import de.torvonia.amg.base.core.utils.DateTimeUtils
import de.torvonia.amg.documentscanner.data.datamodel.BrimeToEntity
import de.torvonia.amg.documentscanner.data.model.BrimeTo
import de.torvonia.amg.repositories.BaseRepository
import io.reactivex.Single
import java.time.ZonedDateTime
import app.mapping.BrimeToMapper
import org.koin.java.KoinJavaComponent
import app.brimeto.service.BrimeToService

class BrimeToRepository : BaseRepository<List<BrimeTo>, List<BrimeToEntity>>(true, true, true) {

    /**
     * Both dates stay null until a fetch succeeds, so before that the range check in
     * getSickReportsBetween cannot match.
     */
    var lastStartDate: ZonedDateTime? = null
    var lastEndDate: ZonedDateTime? = null

    override fun clearCachedValues() {
        super.clearCachedValues()
        // Resetting the range here keeps an old range from matching a list cached later for
        // different dates.
        lastStartDate = null
        lastEndDate = null
    }

    override fun mapResponse(response: List<BrimeToEntity>): Single<List<BrimeTo>> {
        return response.map { BrimeToMapper.map(it) }.toSingle()
    }

    fun getSickReportsBetween(start: ZonedDateTime, end: ZonedDateTime): Single<List<BrimeTo>> {
        // cached values are only valid for the date range they were fetched for
        return if (cachedValues.isPresent && start == lastStartDate && end == lastEndDate)
            Single.just(cachedValues.get())
        else
            fetchSickReports(start, end)
    }

    private fun fetchSickReports(start: ZonedDateTime, end: ZonedDateTime): Single<List<BrimeTo>> {
        val API: BrimeToService = KoinJavaComponent.getKoin().get<BrimeToService>()

        val date1String = DateTimeUtils.format(start, "yyyy-MM-dd")
        val date2String = DateTimeUtils.format(end, "yyyy-MM-dd")

        // Only the calendar days are used: the filter runs from 00:00:00 on the start day to
        // 23:59:59 on the end day. The range check compares full ZonedDateTime values, so the same
        // days with other times still trigger a new fetch.
        val filterString = "DateFrom ge datetime'$date1String" + "T00:00:00' and DateFrom le datetime'$date2String" + "T23:59:59'"
        // doOnSuccess runs only on success, so after a failed fetch the earlier range stays
        // stored.
        return fetchFromSingle(API.fetchSickReports(filterString)).doOnSuccess {
            lastStartDate = start
            lastEndDate = end
        }
    }
}
