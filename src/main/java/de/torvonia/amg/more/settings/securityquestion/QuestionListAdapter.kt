/*
 * Shows a list of security questions as buttons, puts a checkmark on the one whose value matches
 * the preselected question, and reports taps to a listener. The adapter looks up each item by
 * position and passes it, with a selected flag, to QuestionViewHolder. The holder sets the
 * button's drawable, text and click handler again on every bind.
 */
package de.torvonia.amg.more.settings.securityquestion

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import de.torvonia.amg.base.core.extensions.inflate
import de.torvonia.amg.base.core.extensions.setCompoundDrawables
import de.torvonia.amg.base.core.extensions.setDebouncedClickListener
import de.torvonia.amg.more.R

class QuestionListAdapter(
    private val items: ArrayList<Question>,
    private val selectedQuestion: Question?,
    private val listener: OnQuestionClickListener
) : androidx.recyclerview.widget.RecyclerView.Adapter<androidx.recyclerview.widget.RecyclerView.ViewHolder>() {

    override fun getItemCount() = items.size

    override fun getItemViewType(position: Int) = 0

    override fun onBindViewHolder(viewHolder: androidx.recyclerview.widget.RecyclerView.ViewHolder, position: Int) {
        if (viewHolder is QuestionViewHolder) {
            val question = items[position]
            // Selection compares the value fields, not object identity, so any Question with the
            // same value counts as selected. A null selectedQuestion marks no row.
            viewHolder.bind(question, question.value == selectedQuestion?.value)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): androidx.recyclerview.widget.RecyclerView.ViewHolder {
        return QuestionViewHolder(parent.inflate(R.layout.item_sequrity_question, false), listener)
    }

    interface OnQuestionClickListener {
        fun onQuestionClick(question: Question)
    }

    class QuestionViewHolder(
        itemView: View,
        private val listener: OnQuestionClickListener
    ) : androidx.recyclerview.widget.RecyclerView.ViewHolder(itemView) {
        private val valueButton = itemView.findViewById<Button>(R.id.questionValue)

        fun bind(question: Question, selected: Boolean) {
            // The drawable is set on every bind, with a null end drawable for unselected rows,
            // because one holder is reused for many positions.
            valueButton?.setCompoundDrawables(
                tintColorId = R.color.element_color_interactive_elements,
                endDrawableId = if (selected) R.drawable.ic_outlined_checkmark else null
            )
            valueButton?.text = question.value
            // The listener is attached again on each bind so that a reused holder reports the
            // question it shows now, not an earlier one.
            itemView.setDebouncedClickListener { listener.onQuestionClick(question) }
        }
    }
}
