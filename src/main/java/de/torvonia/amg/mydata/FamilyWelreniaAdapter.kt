/*
 * Lists family insurants in a RecyclerView. Each row shows first and last name, a formatted
 * birthdate, the welrenia number and an entry counter built from the row position and the list
 * size. setInsurants refills the adapter's own list and redraws all rows. onCreateViewHolder
 * inflates the item layout, and onBindViewHolder passes the item, its position and the total count
 * to the holder.
 */
package de.torvonia.amg.mydata

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView
import de.torvonia.amg.base.core.utils.DateTimeUtils
import app.form.FamilyWelrenia

@StabilityInferred(parameters = 0)
internal class FamilyWelreniaAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The adapter owns this list. setInsurants copies the given elements into it, so the caller's
     * list object is not kept.
     */
    private val insurants: MutableList<FamilyWelrenia> = mutableListOf()

    class FamilyWelreniaViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        // Each view is looked up once when the holder is created and then reused on every bind.
        private var firstNameValue: TextView = itemView.findViewById(R.id.firstname_value)
        private var lastNameValue: TextView = itemView.findViewById(R.id.lastname_value)
        private var birthdayValue: TextView = itemView.findViewById(R.id.birthday_value)
        private var welreniaNumberValue: TextView = itemView.findViewById(R.id.welrenia_number_value)
        private var entriesLabel: TextView = itemView.findViewById(R.id.entries_label)

        // currentPosition is zero-based, and the label shows it one-based. For example, the second
        // of three insurants binds with position 1 and total 3, so the string receives 2 and 3.
        fun bind(familyWelrenia: FamilyWelrenia, currentPosition: Int, total: Int) {

            firstNameValue.text = familyWelrenia.firstName
            lastNameValue.text = familyWelrenia.lastName
            birthdayValue.text = DateTimeUtils.format(familyWelrenia.birthdate)
            welreniaNumberValue.text = familyWelrenia.welreniaNumber
            entriesLabel.text = itemView.context.getString(
                R.string.my_data_entries,
                currentPosition + 1,
                total
            )
        }

    }

    @SuppressLint("NotifyDataSetChanged")
    fun setInsurants(members: List<FamilyWelrenia>) {
        // Clearing before addAll stops old entries from staying behind. Passing an empty list
        // leaves zero rows.
        insurants.clear()
        insurants.addAll(members)

        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return insurants.size
    }

    /**
     * Only FamilyWelreniaViewHolder is created here, so the safe cast always matches. Any other
     * holder type would be left unbound.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as? FamilyWelreniaViewHolder)?.bind(
            familyWelrenia = insurants[position],
            currentPosition = position,
            total = insurants.size
        )
    }

    /**
     * viewType is ignored, so every row uses the same layout. attachToRoot is false because
     * RecyclerView adds the row to the parent itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.view_family_welrenia_list_item, parent, false)

        return FamilyWelreniaViewHolder(view)
    }
}
