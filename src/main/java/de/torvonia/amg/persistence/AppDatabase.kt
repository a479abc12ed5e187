/*
 * Declares the Room database that EncryptedDatabaseManager builds: six entity tables, schema
 * version 7, and DateTimeConverters for ZonedDateTime columns. Room's generated code implements
 * the three abstract accessors, which callers reach through DatabaseProvider.
 */
package de.torvonia.amg.persistence

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import de.torvonia.amg.persistence.mailbox.AttachmentDao
import de.torvonia.amg.persistence.mailbox.AttachmentEntity
import de.torvonia.amg.persistence.mailbox.MailboxDao
import de.torvonia.amg.persistence.mailbox.MessageEntity
import de.torvonia.amg.persistence.mailbox.MessageAttachmentEntity
import de.torvonia.amg.persistence.mailbox.MessageCategoryEntity
import de.torvonia.amg.persistence.mailbox.MessageDraftDao
import de.torvonia.amg.persistence.mailbox.MessageDraftEntity
import de.torvonia.amg.persistence.mailbox.MessageToAnswerEntity

/**
 * DATABASE_VERSION must equal the highest migration target, and 6 to 7 is the last one. The
 * builder has no destructive fallback, so a file at a version with no migration path fails to
 * open.
 */
@Database(
        entities = [
            MessageDraftEntity::class,
            MessageToAnswerEntity::class,
            MessageCategoryEntity::class,
            MessageAttachmentEntity::class,
            AttachmentEntity::class,
            MessageEntity::class
        ], version = AppDatabase.DATABASE_VERSION, exportSchema = true
)
@TypeConverters(DateTimeConverters::class)
abstract class AppDatabase : RoomDatabase() {

    abstract fun mailboxDao(): AttachmentDao

    abstract fun mailboxMessageDao(): MailboxDao

    abstract fun fileDao(): MessageDraftDao

    companion object {
        const val DATABASE_VERSION = 7
        /**
         * Used both as the database file name and as the key for EncryptionHelper's state lookup.
         */
        const val DATABASE_NAME = "amg-database"
    }

}
