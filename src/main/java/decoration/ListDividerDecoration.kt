package decoration

import android.content.Context
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView

/**
 * The divider line between the rows of a vertical list, drawn with the theme's list divider.
 */
class ListDividerDecoration(context: Context) : DividerItemDecoration(context, RecyclerView.VERTICAL)
