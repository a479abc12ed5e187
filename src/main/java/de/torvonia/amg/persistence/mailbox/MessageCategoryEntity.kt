/*
 * Room entity for message_draft_category, keyed by a caller-supplied categoryId with no
 * generation, so a second row with the same id conflicts. owner is required, and the other text
 * columns may be null.
 */
package de.torvonia.amg.persistence.mailbox

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "message_draft_category")
data class MessageCategoryEntity (
        @PrimaryKey
        @ColumnInfo(name = "categoryId")
        val categoryId: Int,

        @ColumnInfo(name = "owner")
        val owner: String,

        @ColumnInfo(name = "description")
        val description: String?,

        @ColumnInfo(name = "mail")
        val mail: String?,

        @ColumnInfo(name = "business_case")
        val businessCase: String?
)
