package app.json.adapters

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.regex.Pattern

/**
 * A JSON adapter that handles the DateTime format from the OData service.
 *
 * The service uses the format '/Date(EPOCH_TIMESTAMP)/' or a standard date
 * string. This adapter is designed to parse these formats and represent
 * them as [Date] objects.
 */
class ODataDateAdapter : JsonAdapter<Date?>() {

    /**
     * Formats a given [Date] object into a standard date string.
     *
     * @param date The date to format.
     * @return The formatted date string, or null if the date is null.
     */
    private fun formatDate(date: Date?): String? {
        return if (date != null) {
            createDateFormat().format(date)
        } else {
            null
        }
    }

    /**
     * Creates a [SimpleDateFormat] with the expected pattern and timezone.
     */
    private fun createDateFormat(): SimpleDateFormat {
        // A new instance per call because SimpleDateFormat is not thread-safe. The pattern has no
        // zone, so UTC is assumed both ways.
        val dateFormat = SimpleDateFormat(DATE_FORMAT_PATTERN, Locale.GERMANY)
        dateFormat.timeZone = TimeZone.getTimeZone(UTC_ZONE_ID)
        return dateFormat
    }

    /**
     * Parses a standard date string into a [Date] object.
     *
     * @param dateString The date string to parse.
     * @return The parsed [Date] object, or null for an empty or "null" string.
     */
    private fun parseDate(dateString: String?): Date? {
        // The literal string "null" is read as null as well as a JSON null.
        return if (dateString.isNullOrEmpty() || dateString == NULL_TOKEN) {
            null
        } else {
            // Parsing stops after the seconds, so "2020-01-02T03:04:05.123+02:00" reads as
            // 03:04:05 UTC, dropping millis and offset. Unmatched text throws ParseException.
            createDateFormat().parse(dateString)
        }
    }

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): Date? {
        return if (reader.peek() == JsonReader.Token.NULL) {
            reader.nextNull()
        } else {
            val dateString: String = reader.nextString()
            val matcher = DATE_REGEX.matcher(dateString)

            // The whole string must match. "/Date(0)/" gives the epoch and "/Date(-86400000)/" the
            // day before. An offset form like "/Date(0+0100)/" goes to the standard parser.
            if (matcher.matches()) {
                // Handle OData format: /Date(EPOCH_TIMESTAMP)/
                // Get the full timestamp string, including its sign
                val timestampString = matcher.group(1)
                // Digits beyond the Long range make toLongOrNull return null, so checkNotNull
                // throws IllegalStateException.
                Date(checkNotNull(timestampString?.toLongOrNull())) // Convert and create the date
            } else {
                // Handle standard date format
                parseDate(dateString)
            }
        }
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, date: Date?) {
        if (date == null) {
            writer.nullValue()
        } else {
            // Output never uses the /Date()/ form and drops millis: "/Date(1500)/" is written back
            // as "1970-01-01T00:00:01".
            writer.value(formatDate(date))
        }
    }

    companion object {
        private const val DATE_FORMAT_PATTERN = "yyyy-MM-dd'T'HH:mm:ss"
        private const val UTC_ZONE_ID = "UTC"
        private const val NULL_TOKEN = "null"
        private val DATE_REGEX: Pattern = Pattern.compile("/Date\\((-?\\d+)\\)/")
    }
}
