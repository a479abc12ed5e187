package epqformat

import android.content.Context
import androidx.compose.ui.graphics.Color
import chart.getColor
import de.torvonia.amg.odatamodel.model.EpqOverview
import de.torvonia.amg.odatamodel.model.EpqQuarter
import java.math.BigDecimal
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale

/**
 * The dot colour of a service area in the ePQ overview list.
 */
fun overviewColor(item: EpqOverview): Color = item.getColor()

/**
 * The costs of a service area in its currency (euro when none is given), followed by its share
 * when the backend sends one.
 */
fun overviewValueText(item: EpqOverview): String {
    val format = NumberFormat.getCurrencyInstance(Locale.GERMANY)
    item.currency?.let { code -> runCatching { format.currency = Currency.getInstance(code) } }
    val costs = format.format(item.serviceCosts ?: BigDecimal.ZERO)
    return item.percentageText?.takeIf { it.isNotBlank() }?.let { "$costs ($it)" } ?: costs
}

/**
 * The spoken form of a quarter: its description, read word by word rather than as an
 * abbreviation.
 */
fun quarterAxText(context: Context, quarter: EpqQuarter): String =
    quarter.description.replace("/", " ")
