/*
 * Implements the Room database over six mail tables: message drafts, messages to answer, draft
 * categories, draft attachments, mailbox attachments and mailbox messages. Room calls
 * createOpenHelper to wire a RoomOpenHelper delegate that creates, drops, opens and validates
 * these tables at schema version 7, and createInvalidationTracker to register the same six tables
 * for change notifications. The three DAO accessors each lazily build one implementation, passing
 * it this database, so every DAO shares the same open helper and transaction state. clearAllTables
 * empties all six tables in one transaction and then compacts the file. Adding or renaming a table
 * means changing each of these places together.
 */
package de.torvonia.amg.persistence;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import de.torvonia.amg.persistence.mailbox.AttachmentDao;
import de.torvonia.amg.persistence.mailbox.MailboxAttachmentDaoImpl;
import de.torvonia.amg.persistence.mailbox.MailboxDao;
import de.torvonia.amg.persistence.mailbox.MailboxMessageDaoImpl;
import de.torvonia.amg.persistence.mailbox.MessageDraftDao;
import de.torvonia.amg.persistence.mailbox.MessageDraftDaoImpl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Each DAO field starts null and is set at most once while holding this database's monitor;
  // volatile makes a fully constructed instance visible to threads that read it on the unlocked
  // fast path.
  private volatile MessageDraftDao messageDraftDao;

  // Returned by mailboxDao().
  private volatile AttachmentDao attachmentDao;

  // Returned by mailboxMessageDao().
  private volatile MailboxDao messageDao;

  // Returns the attachment DAO through double-checked locking: the unsynchronized read serves
  // every call after the first, and the second null check inside the lock stops two racing first
  // callers from each constructing a MailboxAttachmentDaoImpl.
  @Override
  public AttachmentDao mailboxDao() {
    if (attachmentDao != null) {
      return attachmentDao;
    } else {
      // All three accessors lock on this same database instance, so first calls to different
      // accessors briefly wait on each other.
      synchronized(this) {
        if(attachmentDao == null) {
          attachmentDao = new MailboxAttachmentDaoImpl(this);
        }
        return attachmentDao;
      }
    }
  }

  // Same lazy pattern as mailboxDao(): builds a MailboxMessageDaoImpl once and returns that
  // instance on every later call.
  @Override
  public MailboxDao mailboxMessageDao() {
    if (messageDao != null) {
      return messageDao;
    } else {
      synchronized(this) {
        if(messageDao == null) {
          messageDao = new MailboxMessageDaoImpl(this);
        }
        return messageDao;
      }
    }
  }

  // Same lazy pattern, building the MessageDraftDaoImpl that fileDao() returns.
  @Override
  public MessageDraftDao fileDao() {
    if (messageDraftDao != null) {
      return messageDraftDao;
    } else {
      synchronized(this) {
        if(messageDraftDao == null) {
          messageDraftDao = new MessageDraftDaoImpl(this);
        }
        return messageDraftDao;
      }
    }
  }

  // Deletes every row from the six tables and refuses to run on the main thread, because the
  // writes, checkpoint and VACUUM all block.
  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    // Getting the writable database may open the file first, which runs the open helper's create,
    // migrate and onOpen steps before any delete.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All six deletes share one transaction, so if any of them fails, every table keeps its
      // rows.
      super.beginTransaction();
      // The order of the deletes does not matter, because none of these tables declares a foreign
      // key.
      _db.execSQL("DELETE FROM `message_draft`");
      _db.execSQL("DELETE FROM `message_to_answer`");
      _db.execSQL("DELETE FROM `message_draft_category`");
      _db.execSQL("DELETE FROM `message_draft_attachment`");
      _db.execSQL("DELETE FROM `mailbox_attachment`");
      _db.execSQL("DELETE FROM `mailbox_message`");
      // Without this mark, endTransaction below rolls back instead of committing.
      super.setTransactionSuccessful();
    } finally {
      // The finally block runs whether the deletes committed or rolled back, so the checkpoint and
      // VACUUM run in both cases.
      super.endTransaction();
      // Forces a full checkpoint of the write-ahead log so freed pages reach the main file before
      // VACUUM; the cursor is closed at once because only the side effect is wanted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite rejects VACUUM inside a transaction, so it is skipped when a caller's outer
      // transaction is still open after the nested endTransaction.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Registers the six table names the tracker watches; observers of a table are notified when a
  // write through this database touches it. Both maps are empty because no table has an FTS shadow
  // table and no view is declared.
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "message_draft","message_to_answer","message_draft_category","message_draft_attachment","mailbox_attachment","mailbox_message");
  }

  // Builds the platform open helper with a RoomOpenHelper as its callback. The delegate's 7 is the
  // schema version, and the two strings passed after the delegate are compared with the hash
  // stored in room_master_table when an existing file is opened.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(7) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Runs for a new database file. IF NOT EXISTS makes each statement harmless if the table
        // is already there. Column names, types and NOT NULL flags here must agree with
        // onValidateSchema, or the next open fails validation.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `message_draft` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `isReply` INTEGER NOT NULL, `subject` TEXT, `message` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `message_to_answer` (`messageId` TEXT NOT NULL, `receiverName` TEXT, `receiverMail` TEXT, `owner` TEXT NOT NULL, `sender` TEXT, `senderMail` TEXT, `archived` INTEGER NOT NULL, `outbox` INTEGER NOT NULL, `origin` TEXT, PRIMARY KEY(`messageId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `message_draft_category` (`categoryId` INTEGER NOT NULL, `owner` TEXT NOT NULL, `description` TEXT, `mail` TEXT, `business_case` TEXT, PRIMARY KEY(`categoryId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `message_draft_attachment` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `content` BLOB, `attachment_id` TEXT NOT NULL, `file_size` INTEGER, `is_bin` INTEGER, `mimetype` TEXT, `file_name` TEXT, `owner` TEXT, `file_type` TEXT, `resource_path` TEXT, `edit_resource_path` TEXT, `is_html` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `mailbox_attachment` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `attachment_id` TEXT NOT NULL, `file_size` INTEGER, `is_bin` INTEGER, `mime_type` TEXT, `file_name` TEXT, `owner` TEXT, `file_type` TEXT, `resource_path` TEXT, `edit_resource_path` TEXT, `is_html` INTEGER NOT NULL, `message_id` TEXT, `content` BLOB)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `mailbox_message` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `subject` TEXT, `cc` TEXT, `reciever_name` TEXT, `reciever_mail` TEXT, `recieved_date` INTEGER, `sent_date` INTEGER, `has_attachment` INTEGER NOT NULL, `body` TEXT, `body_type` TEXT, `answered` INTEGER NOT NULL, `archived` INTEGER NOT NULL, `confirmed` INTEGER NOT NULL, `confirmation_required` INTEGER NOT NULL, `document` INTEGER NOT NULL, `read` INTEGER NOT NULL, `inbox` INTEGER NOT NULL, `outbox` INTEGER NOT NULL, `message_id` TEXT NOT NULL, `owner` TEXT NOT NULL, `sender` TEXT, `sender_mail` TEXT, `status` INTEGER, `status_text` TEXT, `importance` TEXT, `restore` INTEGER NOT NULL, `resource_path` TEXT, `edit_resource_path` TEXT, `origin` TEXT, `is_html` INTEGER NOT NULL, `is_temporary` INTEGER NOT NULL, `categoryId` INTEGER)");
        // Stores the identity hash under the fixed row id 42. INSERT OR REPLACE overwrites any
        // earlier row, and the value must equal the first hash string passed to RoomOpenHelper
        // below.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f1cab53525e98a0ac813aaaf30ced5eb')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `message_draft`");
        _db.execSQL("DROP TABLE IF EXISTS `message_to_answer`");
        _db.execSQL("DROP TABLE IF EXISTS `message_draft_category`");
        _db.execSQL("DROP TABLE IF EXISTS `message_draft_attachment`");
        _db.execSQL("DROP TABLE IF EXISTS `mailbox_attachment`");
        _db.execSQL("DROP TABLE IF EXISTS `mailbox_message`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes any FTS sync triggers before migrations run; no table here is declared as FTS,
        // so this only acts if such triggers exist in the file.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsMessageDraft = new HashMap<String, TableInfo.Column>(4);
        // Each Column takes name, SQL type, not-null flag, position in the primary key (1 for the
        // key column, 0 otherwise) and default value. Here id is INTEGER, not null and key
        // position 1, matching PRIMARY KEY AUTOINCREMENT NOT NULL. Each map's initial capacity
        // equals its table's column count.
        _columnsMessageDraft.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageDraft.put("isReply", new TableInfo.Column("isReply", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageDraft.put("subject", new TableInfo.Column("subject", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageDraft.put("message", new TableInfo.Column("message", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // This table expects no foreign keys and no indices, and neither does any table below.
        final HashSet<TableInfo.ForeignKey> _foreignKeysMessageDraft = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMessageDraft = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMessageDraft = new TableInfo("message_draft", _columnsMessageDraft, _foreignKeysMessageDraft, _indicesMessageDraft);
        final TableInfo _existingMessageDraft = TableInfo.read(_db, "message_draft");
        if (!_infoMessageDraft.equals(_existingMessageDraft)) {
          return new RoomOpenHelper.ValidationResult(false, "message_draft(de.torvonia.amg.persistence.mailbox.MessageDraftEntity).\n"
                  + " Expected:\n" + _infoMessageDraft + "\n"
                  + " Found:\n" + _existingMessageDraft);
        }
        final HashMap<String, TableInfo.Column> _columnsMessageToAnswer = new HashMap<String, TableInfo.Column>(9);
        // The key here is the TEXT column messageId, so key position 1 sits on a text column
        // instead of an autoincrement id.
        _columnsMessageToAnswer.put("messageId", new TableInfo.Column("messageId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageToAnswer.put("receiverName", new TableInfo.Column("receiverName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageToAnswer.put("receiverMail", new TableInfo.Column("receiverMail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageToAnswer.put("owner", new TableInfo.Column("owner", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageToAnswer.put("sender", new TableInfo.Column("sender", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageToAnswer.put("senderMail", new TableInfo.Column("senderMail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageToAnswer.put("archived", new TableInfo.Column("archived", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageToAnswer.put("outbox", new TableInfo.Column("outbox", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageToAnswer.put("origin", new TableInfo.Column("origin", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMessageToAnswer = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMessageToAnswer = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMessageToAnswer = new TableInfo("message_to_answer", _columnsMessageToAnswer, _foreignKeysMessageToAnswer, _indicesMessageToAnswer);
        final TableInfo _existingMessageToAnswer = TableInfo.read(_db, "message_to_answer");
        if (!_infoMessageToAnswer.equals(_existingMessageToAnswer)) {
          return new RoomOpenHelper.ValidationResult(false, "message_to_answer(de.torvonia.amg.persistence.mailbox.MessageToAnswerEntity).\n"
                  + " Expected:\n" + _infoMessageToAnswer + "\n"
                  + " Found:\n" + _existingMessageToAnswer);
        }
        final HashMap<String, TableInfo.Column> _columnsMessageDraftCategory = new HashMap<String, TableInfo.Column>(5);
        // categoryId is the single key column and is declared without AUTOINCREMENT, unlike the id
        // keys of the other tables.
        _columnsMessageDraftCategory.put("categoryId", new TableInfo.Column("categoryId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageDraftCategory.put("owner", new TableInfo.Column("owner", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageDraftCategory.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageDraftCategory.put("mail", new TableInfo.Column("mail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageDraftCategory.put("business_case", new TableInfo.Column("business_case", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMessageDraftCategory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMessageDraftCategory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMessageDraftCategory = new TableInfo("message_draft_category", _columnsMessageDraftCategory, _foreignKeysMessageDraftCategory, _indicesMessageDraftCategory);
        final TableInfo _existingMessageDraftCategory = TableInfo.read(_db, "message_draft_category");
        if (!_infoMessageDraftCategory.equals(_existingMessageDraftCategory)) {
          return new RoomOpenHelper.ValidationResult(false, "message_draft_category(de.torvonia.amg.persistence.mailbox.MessageCategoryEntity).\n"
                  + " Expected:\n" + _infoMessageDraftCategory + "\n"
                  + " Found:\n" + _existingMessageDraftCategory);
        }
        // Twelve columns. The type column is named mimetype here but mime_type in
        // mailbox_attachment, and each spelling must match its own CREATE TABLE statement exactly.
        final HashMap<String, TableInfo.Column> _columnsMessageDraftAttachment = new HashMap<String, TableInfo.Column>(12);
        _columnsMessageDraftAttachment.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageDraftAttachment.put("content", new TableInfo.Column("content", "BLOB", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageDraftAttachment.put("attachment_id", new TableInfo.Column("attachment_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageDraftAttachment.put("file_size", new TableInfo.Column("file_size", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageDraftAttachment.put("is_bin", new TableInfo.Column("is_bin", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageDraftAttachment.put("mimetype", new TableInfo.Column("mimetype", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageDraftAttachment.put("file_name", new TableInfo.Column("file_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageDraftAttachment.put("owner", new TableInfo.Column("owner", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageDraftAttachment.put("file_type", new TableInfo.Column("file_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageDraftAttachment.put("resource_path", new TableInfo.Column("resource_path", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageDraftAttachment.put("edit_resource_path", new TableInfo.Column("edit_resource_path", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Besides id and attachment_id, is_html is the only non-null column in this table.
        _columnsMessageDraftAttachment.put("is_html", new TableInfo.Column("is_html", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMessageDraftAttachment = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMessageDraftAttachment = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMessageDraftAttachment = new TableInfo("message_draft_attachment", _columnsMessageDraftAttachment, _foreignKeysMessageDraftAttachment, _indicesMessageDraftAttachment);
        final TableInfo _existingMessageDraftAttachment = TableInfo.read(_db, "message_draft_attachment");
        if (!_infoMessageDraftAttachment.equals(_existingMessageDraftAttachment)) {
          return new RoomOpenHelper.ValidationResult(false, "message_draft_attachment(de.torvonia.amg.persistence.mailbox.MessageAttachmentEntity).\n"
                  + " Expected:\n" + _infoMessageDraftAttachment + "\n"
                  + " Found:\n" + _existingMessageDraftAttachment);
        }
        // Same columns as the draft attachment table plus message_id, with mime_type spelled
        // differently. Map equality ignores order, so content being listed last does not affect
        // the comparison; only the names and attributes must match.
        final HashMap<String, TableInfo.Column> _columnsMailboxAttachment = new HashMap<String, TableInfo.Column>(13);
        _columnsMailboxAttachment.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMailboxAttachment.put("attachment_id", new TableInfo.Column("attachment_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMailboxAttachment.put("file_size", new TableInfo.Column("file_size", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMailboxAttachment.put("is_bin", new TableInfo.Column("is_bin", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMailboxAttachment.put("mime_type", new TableInfo.Column("mime_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMailboxAttachment.put("file_name", new TableInfo.Column("file_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMailboxAttachment.put("owner", new TableInfo.Column("owner", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMailboxAttachment.put("file_type", new TableInfo.Column("file_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMailboxAttachment.put("resource_path", new TableInfo.Column("resource_path", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMailboxAttachment.put("edit_resource_path", new TableInfo.Column("edit_resource_path", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMailboxAttachment.put("is_html", new TableInfo.Column("is_html", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMailboxAttachment.put("message_id", new TableInfo.Column("message_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMailboxAttachment.put("content", new TableInfo.Column("content", "BLOB", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMailboxAttachment = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMailboxAttachment = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMailboxAttachment = new TableInfo("mailbox_attachment", _columnsMailboxAttachment, _foreignKeysMailboxAttachment, _indicesMailboxAttachment);
        final TableInfo _existingMailboxAttachment = TableInfo.read(_db, "mailbox_attachment");
        if (!_infoMailboxAttachment.equals(_existingMailboxAttachment)) {
          return new RoomOpenHelper.ValidationResult(false, "mailbox_attachment(de.torvonia.amg.persistence.mailbox.AttachmentEntity).\n"
                  + " Expected:\n" + _infoMailboxAttachment + "\n"
                  + " Found:\n" + _existingMailboxAttachment);
        }
        // Thirty-two columns. Names such as reciever_name and recieved_date must stay exactly as
        // written, because any change to a name makes the table read from the file differ.
        final HashMap<String, TableInfo.Column> _columnsMailboxMessage = new HashMap<String, TableInfo.Column>(32);
        _columnsMailboxMessage.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMailboxMessage.put("subject", new TableInfo.Column("subject", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMailboxMessage.put("cc", new TableInfo.Column("cc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMailboxMessage.put("reciever_name", new TableInfo.Column("reciever_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMailboxMessage.put("reciever_mail", new TableInfo.Column("reciever_mail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMailboxMessage.put("recieved_date", new TableInfo.Column("recieved_date", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMailboxMessage.put("sent_date", new TableInfo.Column("sent_date", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMailboxMessage.put("has_attachment", new TableInfo.Column("has_attachment", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMailboxMessage.put("body", new TableInfo.Column("body", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMailboxMessage.put("body_type", new TableInfo.Column("body_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMailboxMessage.put("answered", new TableInfo.Column("answered", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMailboxMessage.put("archived", new TableInfo.Column("archived", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMailboxMessage.put("confirmed", new TableInfo.Column("confirmed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMailboxMessage.put("confirmation_required", new TableInfo.Column("confirmation_required", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMailboxMessage.put("document", new TableInfo.Column("document", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMailboxMessage.put("read", new TableInfo.Column("read", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMailboxMessage.put("inbox", new TableInfo.Column("inbox", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMailboxMessage.put("outbox", new TableInfo.Column("outbox", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMailboxMessage.put("message_id", new TableInfo.Column("message_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMailboxMessage.put("owner", new TableInfo.Column("owner", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMailboxMessage.put("sender", new TableInfo.Column("sender", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMailboxMessage.put("sender_mail", new TableInfo.Column("sender_mail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMailboxMessage.put("status", new TableInfo.Column("status", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMailboxMessage.put("status_text", new TableInfo.Column("status_text", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMailboxMessage.put("importance", new TableInfo.Column("importance", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMailboxMessage.put("restore", new TableInfo.Column("restore", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMailboxMessage.put("resource_path", new TableInfo.Column("resource_path", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMailboxMessage.put("edit_resource_path", new TableInfo.Column("edit_resource_path", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMailboxMessage.put("origin", new TableInfo.Column("origin", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMailboxMessage.put("is_html", new TableInfo.Column("is_html", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMailboxMessage.put("is_temporary", new TableInfo.Column("is_temporary", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // categoryId is nullable here, though it is the non-null key of message_draft_category; no
        // foreign key links the two tables.
        _columnsMailboxMessage.put("categoryId", new TableInfo.Column("categoryId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMailboxMessage = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMailboxMessage = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMailboxMessage = new TableInfo("mailbox_message", _columnsMailboxMessage, _foreignKeysMailboxMessage, _indicesMailboxMessage);
        final TableInfo _existingMailboxMessage = TableInfo.read(_db, "mailbox_message");
        if (!_infoMailboxMessage.equals(_existingMailboxMessage)) {
          return new RoomOpenHelper.ValidationResult(false, "mailbox_message(de.torvonia.amg.persistence.mailbox.MessageEntity).\n"
                  + " Expected:\n" + _infoMailboxMessage + "\n"
                  + " Found:\n" + _existingMailboxMessage);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "f1cab53525e98a0ac813aaaf30ced5eb", "29dab911460bf0e5583797b7f904ed61");
    // Takes the context and database file name from the Room configuration, and uses the factory
    // that configuration supplies to build the helper. Opening that helper later drives the
    // delegate methods above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Returns an empty list, so no step between schema versions is supplied from here; the spec map
  // is not read.
  @Override
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    return Arrays.asList();
  }

  // Returns an empty set, so no AutoMigrationSpec has to be supplied when the database is built.
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  // Maps each of the three DAO interfaces to the converter classes its implementation reports
  // needing, so Room can check, when the database is built, that every one of them was registered.
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _shouldBeRegistered = new HashMap<Class<?>, List<Class<?>>>();
    _shouldBeRegistered.put(MessageDraftDao.class, MessageDraftDaoImpl.getRequiredConverters());
    _shouldBeRegistered.put(AttachmentDao.class, MailboxAttachmentDaoImpl.getRequiredConverters());
    _shouldBeRegistered.put(MailboxDao.class, MailboxMessageDaoImpl.getRequiredConverters());
    return _shouldBeRegistered;
  }
}
