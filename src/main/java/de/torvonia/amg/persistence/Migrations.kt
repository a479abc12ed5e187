/*
 * Room schema steps from version 1 to 7, passed to the builder in EncryptedDatabaseManager. Room
 * runs the consecutive steps starting at the file's version, so a version 3 file runs 3 to 4, then
 * 4 to 5, 5 to 6 and 6 to 7. After migrating, Room checks the result against the entity
 * definitions, so column types, nullability and defaults here must match them.
 */
package de.torvonia.amg.persistence

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Adds the message_to_answer table keyed by messageId. IF NOT EXISTS lets the step rerun on a file
 * that already has the table.
 */
val migration1To2 = object : Migration(1, 2) {

    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL(
            """CREATE TABLE IF NOT EXISTS `message_to_answer` (
      `messageId` TEXT NOT NULL, 
      `receiverName` TEXT, 
      `receiverMail` TEXT, 
      `owner` TEXT NOT NULL, 
      `sender` TEXT, 
      `senderMail` TEXT, 
      `archived` INTEGER NOT NULL, 
      `outbox` INTEGER NOT NULL, 
      `origin` TEXT, 
      PRIMARY KEY(`messageId`))
      """
        )
    }
}


/**
 * scanner_page is dropped again in 5 to 6, so a file starting below version 3 creates it only to
 * remove it.
 */
val migration2To3 = object : Migration(2, 3) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL(
            """CREATE TABLE IF NOT EXISTS `scanner_page` (
      `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, 
      `page_id` TEXT NOT NULL)
      """
        )
    }
}


val migration3To4 = object : Migration(3, 4) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // Flag columns default to 0, so inserts that omit them store false.
        database.execSQL(
            """CREATE TABLE IF NOT EXISTS `mailbox_attachment` (
      `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, 
      `attachment_id` TEXT NOT NULL, 
      `file_size` INTEGER, 
      `is_bin` INTEGER DEFAULT 0, 
      `mime_type` TEXT, 
      `file_name` TEXT, 
      `owner` TEXT, 
      `file_type` TEXT, 
      `resource_path` TEXT, 
      `edit_resource_path` TEXT, 
      `is_html` INTEGER NOT NULL DEFAULT 0, 
      `message_id` TEXT, 
      `content` BLOB)
      """
        )

        // Date columns are INTEGER, the type DateTimeConverters yields. message_id and owner are
        // the only required text columns.
        database.execSQL(
            """CREATE TABLE IF NOT EXISTS `mailbox_message` (
        `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, 
        `subject` TEXT, 
        `cc` TEXT, 
        `reciever_name` TEXT, 
        `reciever_mail` TEXT, 
        `recieved_date` INTEGER, 
        `sent_date` INTEGER, 
        `has_attachment` INTEGER NOT NULL DEFAULT 0, 
        `body` TEXT, 
        `body_type` TEXT, 
        `answered` INTEGER NOT NULL DEFAULT 0, 
        `archived` INTEGER NOT NULL DEFAULT 0, 
        `confirmed` INTEGER NOT NULL DEFAULT 0, 
        `confirmation_required` INTEGER NOT NULL DEFAULT 0, 
        `document` INTEGER NOT NULL DEFAULT 0, 
        `read` INTEGER NOT NULL DEFAULT 0, 
        `inbox` INTEGER NOT NULL DEFAULT 0, 
        `outbox` INTEGER NOT NULL DEFAULT 0, 
        `message_id` TEXT NOT NULL, 
        `owner` TEXT NOT NULL, 
        `sender` TEXT, 
        `sender_mail` TEXT, 
        `status` INTEGER, 
        `status_text` TEXT, 
        `importance` TEXT, 
        `restore` INTEGER NOT NULL DEFAULT 0, 
        `resource_path` TEXT, 
        `edit_resource_path` TEXT, 
        `origin` TEXT, 
        `is_html` INTEGER NOT NULL DEFAULT 0, 
        `is_temporary` INTEGER NOT NULL DEFAULT 0)
      """
        )

    }
}



val migration4To5 = object : Migration(4, 5) {

    override fun migrate(database: SupportSQLiteDatabase) {
        // Every column except type is NOT NULL, and the table lasts only until the 5 to 6 step.
        database.execSQL(
            """CREATE TABLE IF NOT EXISTS `files` (
        `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, 
        `file_id` TEXT NOT NULL, 
        `use_case` TEXT NOT NULL, 
        `name` TEXT NOT NULL, 
        `size` INTEGER NOT NULL, 
        `size_text` TEXT NOT NULL, 
        `mime_type` TEXT NOT NULL, 
        `type` TEXT, 
        `content` BLOB NOT NULL)
      """
        )
    }
}

val migration5To6 = object : Migration(5, 6) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // IF EXISTS keeps the step from failing when either table is absent.
        database.execSQL("DROP TABLE IF EXISTS `files`")
        database.execSQL("DROP TABLE IF EXISTS `scanner_page`")
    }
}


val migration6To7 = object : Migration(6, 7) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // Existing rows get NULL in the new trailing categoryId column. The step needs
        // mailbox_message, which 3 to 4 creates.
        database.execSQL("ALTER TABLE `mailbox_message` ADD `categoryId` INTEGER")
    }
}
