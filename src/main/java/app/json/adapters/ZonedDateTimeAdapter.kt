/*
 * Reads JSON timestamps into UTC ZonedDateTime values and writes them back as strings. fromJson
 * first tests the whole string against the /Date(millis)/ form and decodes epoch milliseconds. If
 * that does not match, it parses the string with the minute-precision pattern and treats the
 * result as UTC. toJson formats with that same pattern, so values read in the millisecond form are
 * written in the pattern form instead.
 */
package app.json.adapters

import de.torvonia.common.core.DateFormats
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.regex.Matcher
import java.util.regex.Pattern

class ZonedDateTimeAdapter : JsonAdapter<ZonedDateTime?>() {
    companion object {
        private const val ISO_PATTERN = "yyyy-MM-dd'T'HH:mm"

        // Matches dates in the form /Date(<epoch millis>)/
        private val MS_DATE_REGEX: Pattern = Pattern.compile("/Date\\((-?\\d+)\\)/")
    }

    /**
     * Group 1 holds the signed digits, so /Date(0)/ gives 1970-01-01T00:00Z. A digit run too long
     * for a Long makes toLongOrNull return null, and checkNotNull then throws
     * IllegalStateException.
     */
    private fun parseMillisDate(matcher: Matcher): ZonedDateTime {
        val milliseconds = checkNotNull(matcher.group(1)?.toLongOrNull())
        val instant = Instant.ofEpochMilli(milliseconds)

        return ZonedDateTime.ofInstant(instant, ZoneId.of("UTC"))
    }

    /**
     * The parsed local time is labelled UTC without any shift. A string that does not fit the
     * formatter makes LocalDateTime.parse throw DateTimeParseException.
     */
    private fun parseIsoDate(dateTimeString: String): ZonedDateTime {
        val dateFormatter: DateTimeFormatter = DateFormats.buildFormatter(ISO_PATTERN)
        val dateTime = LocalDateTime.parse(dateTimeString, dateFormatter)

        return ZonedDateTime.of(dateTime, ZoneId.of("UTC"))
    }

    override fun fromJson(reader: JsonReader): ZonedDateTime? {
        if (reader.peek() == JsonReader.Token.NULL) {
            return reader.nextNull()
        }

        val isoDateString: String = reader.nextString()
        val matcher: Matcher = MS_DATE_REGEX.matcher(isoDateString)

        // matches() requires the entire string to fit, so any text around /Date(...)/ sends the
        // value to the pattern parser.
        return if (matcher.matches()) {
            parseMillisDate(matcher)
        } else {
            parseIsoDate(isoDateString)
        }
    }

    override fun toJson(writer: JsonWriter, time: ZonedDateTime?) {
        if (null == time) {
            writer.nullValue()
        } else {
            writer.value(DateFormats.format(time, ISO_PATTERN))
        }
    }
}
