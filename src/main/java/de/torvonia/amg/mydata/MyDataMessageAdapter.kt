/*
 * Shows a fixed list of status messages with one text row each. The list is passed to the
 * constructor and no method replaces it, so the rows only change if a new adapter is created. Each
 * row displays the message text and gets a spoken description that puts a status-message label
 * before it.
 */
package de.torvonia.amg.mydata

import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView
import de.torvonia.amg.base.core.extensions.getString
import de.torvonia.amg.base.core.extensions.inflateBinding
import de.torvonia.amg.base.core.utils.AccessibilityUtils
import de.torvonia.amg.mydata.databinding.ItemStatusMessageBinding
import app.form.MyDataMessage

@StabilityInferred(parameters = 0)
internal class MyDataMessageAdapter(
    myDataMessageList: List<MyDataMessage>
) : RecyclerView.Adapter<MyDataMessageAdapter.MyDataMessageViewHolder>() {

    private val messages: List<MyDataMessage> = myDataMessageList


    @StabilityInferred(parameters = 0)
    class MyDataMessageViewHolder(private val binding: ItemStatusMessageBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(myDataMessage: MyDataMessage) {

            // A null statusMessage or a null message becomes an empty string. The row then shows
            // no text, and the spoken description is only the label followed by a space.
            val message = myDataMessage.statusMessage?.message.orEmpty()
            binding.statusMessage.text = message
            // with(AccessibilityUtils) brings setSpokenDescription into scope. The spoken text is
            // the label, a space and the message: a message "X" is read as label + " X".
            with(AccessibilityUtils) {
                binding.statusMessage.setSpokenDescription(
                    getString(R.string.status_message) + " $message"
                )
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyDataMessageViewHolder {

        val binding = parent.inflateBinding(ItemStatusMessageBinding::inflate)
        return MyDataMessageViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return messages.size
    }

    override fun onBindViewHolder(holder: MyDataMessageViewHolder, position: Int) {
        holder.bind(messages[position])
    }

}
