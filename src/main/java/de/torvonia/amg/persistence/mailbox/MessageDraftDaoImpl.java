/*
 * Stores and reads the parts of a message being composed, kept in four SQLite tables through Room:
 * draft text, chosen category, attachments and the message being answered. Each insert method runs
 * one EntityInsertionAdapter call inside its own transaction. Each delete method empties a whole
 * table through a shared prepared statement. Reads map cursor columns back into entity
 * constructors. getDraft and getAttachments defer their query into an RxJava Single, while
 * getDraftCategory and getMessageToAnswer run on the calling thread. Inserts add rows without
 * clearing a table, so the matching delete method is the only way this class empties one.
 */
package de.torvonia.amg.persistence.mailbox;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Builds one insertion adapter and one shared delete statement per table, all once in the
 * constructor against the same RoomDatabase. Every method below goes through __db for its
 * transactions and queries.
 */
public final class MessageDraftDaoImpl implements MessageDraftDao {
  /**
   * The database that every adapter, statement and query here is bound to. The insert and delete
   * methods open and close their transactions on it.
   */
  private final RoomDatabase __db;

  /**
   * Each insertion adapter pairs an INSERT OR ABORT statement with a bind method. bind maps the
   * entity's getters to the statement's ? slots in column order.
   */
  private final EntityInsertionAdapter<MessageDraftEntity> __insertionAdapterOfMessageDraftEntity;

  private final EntityInsertionAdapter<MessageCategoryEntity> __insertionAdapterOfMessageCategoryEntity;

  private final EntityInsertionAdapter<MessageAttachmentEntity> __insertionAdapterOfMessageAttachmentEntity;

  private final EntityInsertionAdapter<MessageToAnswerEntity> __insertionAdapterOfMessageToAnswerEntity;

  /**
   * Each shared statement compiles one DELETE with no WHERE clause. It is acquired and released on
   * every call, so one compiled statement serves repeated calls.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteDraft;

  private final SharedSQLiteStatement __preparedStmtOfDeleteDraftCategory;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAttachments;

  private final SharedSQLiteStatement __preparedStmtOfDeleteMessageToAnswer;

  /**
   * Only builds the adapters and statements; no SQL runs here. createQuery supplies the text that
   * each adapter or statement compiles when it first needs a statement.
   */
  public MessageDraftDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMessageDraftEntity = new EntityInsertionAdapter<MessageDraftEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so an entity with id 0 is written without an
        // explicit id, while an id of 7 is written as 7. Under OR ABORT, a constraint clash ends
        // the statement with an exception, and insertDraft then skips marking its transaction
        // successful.
        return "INSERT OR ABORT INTO `message_draft` (`id`,`isReply`,`subject`,`message`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MessageDraftEntity value) {
        stmt.bindLong(1, value.getId());
        final int _tmp;
        // Booleans are stored as integers: isReply true binds 1 and false binds 0. getDraft
        // reverses this with != 0.
        _tmp = value.isReply() ? 1 : 0;
        stmt.bindLong(2, _tmp);
        // Null strings go through bindNull because bindString takes a non-null value. The same
        // check guards every nullable column below.
        if (value.getSubject() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSubject());
        }
        if (value.getMessage() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getMessage());
        }
      }
    };
    this.__insertionAdapterOfMessageCategoryEntity = new EntityInsertionAdapter<MessageCategoryEntity>(__db) {
      @Override
      public String createQuery() {
        // Unlike the draft and attachment inserts, categoryId is bound unchanged with no nullif,
        // so a categoryId of 0 is stored as 0.
        return "INSERT OR ABORT INTO `message_draft_category` (`categoryId`,`owner`,`description`,`mail`,`business_case`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MessageCategoryEntity value) {
        stmt.bindLong(1, value.getCategoryId());
        if (value.getOwner() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getOwner());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDescription());
        }
        if (value.getMail() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getMail());
        }
        if (value.getBusinessCase() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getBusinessCase());
        }
      }
    };
    this.__insertionAdapterOfMessageAttachmentEntity = new EntityInsertionAdapter<MessageAttachmentEntity>(__db) {
      @Override
      public String createQuery() {
        // Twelve columns in this order, and bind below fills slots 1 to 12 to match. Reorder both
        // together.
        return "INSERT OR ABORT INTO `message_draft_attachment` (`id`,`content`,`attachment_id`,`file_size`,`is_bin`,`mimetype`,`file_name`,`owner`,`file_type`,`resource_path`,`edit_resource_path`,`is_html`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MessageAttachmentEntity value) {
        stmt.bindLong(1, value.getId());
        if (value.getBinContent() == null) {
          stmt.bindNull(2);
        } else {
          // Binary content goes in as a blob; a null array becomes SQL NULL.
          stmt.bindBlob(2, value.getBinContent());
        }
        if (value.getAttachmentId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAttachmentId());
        }
        if (value.getFileSize() == null) {
          stmt.bindNull(4);
        } else {
          // The file size is boxed, so null and a real size stay distinct: null binds NULL and 0
          // binds 0.
          stmt.bindLong(4, value.getFileSize());
        }
        final Integer _tmp;
        // is_bin has three states: null stays NULL, true binds 1 and false binds 0. getAttachments
        // maps them back the same way.
        _tmp = value.isBin() == null ? null : (value.isBin() ? 1 : 0);
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmp);
        }
        if (value.getMimeType() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getMimeType());
        }
        if (value.getFileName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getFileName());
        }
        if (value.getOwner() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getOwner());
        }
        if (value.getFileType() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getFileType());
        }
        if (value.getResourcePath() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getResourcePath());
        }
        if (value.getEditResourcePath() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getEditResourcePath());
        }
        final int _tmp_1;
        // isHtml is a primitive boolean, so is_html gets 0 or 1 and no NULL.
        _tmp_1 = value.isHtml() ? 1 : 0;
        stmt.bindLong(12, _tmp_1);
      }
    };
    this.__insertionAdapterOfMessageToAnswerEntity = new EntityInsertionAdapter<MessageToAnswerEntity>(__db) {
      @Override
      public String createQuery() {
        // messageId is bound as a string with no nullif, so the entity's identifier, including
        // null, is written as given.
        return "INSERT OR ABORT INTO `message_to_answer` (`messageId`,`receiverName`,`receiverMail`,`owner`,`sender`,`senderMail`,`archived`,`outbox`,`origin`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MessageToAnswerEntity value) {
        if (value.getMessageId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getMessageId());
        }
        if (value.getReceiverName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getReceiverName());
        }
        if (value.getReceiverMail() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getReceiverMail());
        }
        if (value.getOwner() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getOwner());
        }
        if (value.getSender() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getSender());
        }
        if (value.getSenderMail() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getSenderMail());
        }
        final int _tmp;
        // archived and outbox are primitive booleans bound as 1 or 0. For example, archived true
        // with outbox false binds 1 and 0.
        _tmp = value.getArchived() ? 1 : 0;
        stmt.bindLong(7, _tmp);
        final int _tmp_1;
        _tmp_1 = value.getOutbox() ? 1 : 0;
        stmt.bindLong(8, _tmp_1);
        if (value.getOrigin() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getOrigin());
        }
      }
    };
    // Each of the four delete statements removes every row of its table, since none has a WHERE
    // clause.
    this.__preparedStmtOfDeleteDraft = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM message_draft";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteDraftCategory = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM message_draft_category";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAttachments = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM message_draft_attachment";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteMessageToAnswer = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM message_to_answer";
        return _query;
      }
    };
  }

  @Override
  public void insertDraft(final MessageDraftEntity messageDraft) {
    // setTransactionSuccessful() runs only when the insert returns normally. endTransaction() sits in
    // finally, so it runs on both the normal and the throwing path.
    __db.assertNotSuspendingTransaction();
    // Calls nest: inside a caller's open transaction, this insert commits only when that outer
    // transaction also ends successfully.
    __db.beginTransaction();
    try {
      // insert acquires the adapter's compiled statement, binds the entity, executes it and hands
      // the statement back for reuse.
      __insertionAdapterOfMessageDraftEntity.insert(messageDraft);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertDraftCategory(final MessageCategoryEntity messageCategory) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A failing insert, such as a constraint clash under OR ABORT, throws past
      // setTransactionSuccessful. The category row is rolled back and the exception reaches the
      // caller.
      __insertionAdapterOfMessageCategoryEntity.insert(messageCategory);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAttachments(final List<MessageAttachmentEntity> messageAttachments) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list goes through one call inside one try. If any item throws, setTransactionSuccessful() is skipped
      // for the entire list.
      __insertionAdapterOfMessageAttachmentEntity.insert(messageAttachments);
      // Reached with an empty list as well; the transaction then commits with no rows written.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertMessageToAnswer(final MessageToAnswerEntity messageToAnswerEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Adds a row without removing older ones. getMessageToAnswer reads just the first row, so
      // deleteMessageToAnswer is how an earlier entry is cleared.
      __insertionAdapterOfMessageToAnswerEntity.insert(messageToAnswerEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteDraft() {
    __db.assertNotSuspendingTransaction();
    // The statement is taken before the try and handed back in finally, after endTransaction(). It is returned
    // even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteDraft.acquire();
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of removed rows, which is dropped here. An empty
      // table is not an error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteDraft.release(_stmt);
    }
  }

  @Override
  public void deleteDraftCategory() {
    __db.assertNotSuspendingTransaction();
    // Same acquire and release order as deleteDraft, but on the category table's own shared
    // statement, so the deletes never contend for one compiled statement.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteDraftCategory.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteDraftCategory.release(_stmt);
    }
  }

  @Override
  public void deleteAttachments() {
    __db.assertNotSuspendingTransaction();
    // Clears every attachment row in one statement, including any blob content stored with it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAttachments.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAttachments.release(_stmt);
    }
  }

  @Override
  public void deleteMessageToAnswer() {
    __db.assertNotSuspendingTransaction();
    // After this commits, getMessageToAnswer returns null until a new row is inserted.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteMessageToAnswer.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteMessageToAnswer.release(_stmt);
    }
  }

  @Override
  public Single<MessageDraftEntity> getDraft() {
    // LIMIT 1 with no ORDER BY: when the table holds several draft rows, the row returned is
    // whichever SQLite yields first.
    final String _sql = "SELECT * FROM message_draft  LIMIT 1";
    // The query object is taken from the pool now, but the SQL runs only when the Single is
    // subscribed and the Callable is called.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<MessageDraftEntity>() {
      @Override
      public MessageDraftEntity call() throws Exception {
        // Runs on whatever thread subscribes. Unlike the synchronous reads, no
        // assertNotSuspendingTransaction check is made before querying.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are looked up by name once, before the row is read. A missing column
          // throws IllegalArgumentException rather than reading a wrong slot.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfIsReply = CursorUtil.getColumnIndexOrThrow(_cursor, "isReply");
          final int _cursorIndexOfSubjectText = CursorUtil.getColumnIndexOrThrow(_cursor, "subject");
          final int _cursorIndexOfMessageText = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
          final MessageDraftEntity _result;
          if(_cursor.moveToFirst()) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final boolean _tmpIsReply;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsReply);
            // Any non-zero integer reads as true: 1 or 5 give true, and 0 gives false.
            _tmpIsReply = _tmp != 0;
            final String _tmpSubjectText;
            if (_cursor.isNull(_cursorIndexOfSubjectText)) {
              _tmpSubjectText = null;
            } else {
              _tmpSubjectText = _cursor.getString(_cursorIndexOfSubjectText);
            }
            final String _tmpMessageText;
            if (_cursor.isNull(_cursorIndexOfMessageText)) {
              _tmpMessageText = null;
            } else {
              _tmpMessageText = _cursor.getString(_cursorIndexOfMessageText);
            }
            _result = new MessageDraftEntity(_tmpId,_tmpIsReply,_tmpSubjectText,_tmpMessageText);
          } else {
            _result = null;
          }
          // An empty table leaves _result null, so the Single fails with EmptyResultSetException.
          // An RxJava Single cannot emit null.
          if(_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled query is handed back only when this Callable is garbage-collected, so the
        // same query object serves every subscription to the returned Single.
        _statement.release();
      }
    });
  }

  @Override
  public MessageCategoryEntity getDraftCategory() {
    final String _sql = "SELECT * FROM message_draft_category LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Runs on the caller's thread and returns null rather than throwing when the table is empty,
    // unlike getDraft.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
      final int _cursorIndexOfOwnerName = CursorUtil.getColumnIndexOrThrow(_cursor, "owner");
      final int _cursorIndexOfDescriptionText = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfMailAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "mail");
      final int _cursorIndexOfBusinessCaseText = CursorUtil.getColumnIndexOrThrow(_cursor, "business_case");
      final MessageCategoryEntity _result;
      if(_cursor.moveToFirst()) {
        final int _tmpCategory;
        _tmpCategory = _cursor.getInt(_cursorIndexOfCategory);
        final String _tmpOwnerName;
        if (_cursor.isNull(_cursorIndexOfOwnerName)) {
          _tmpOwnerName = null;
        } else {
          _tmpOwnerName = _cursor.getString(_cursorIndexOfOwnerName);
        }
        final String _tmpDescriptionText;
        if (_cursor.isNull(_cursorIndexOfDescriptionText)) {
          _tmpDescriptionText = null;
        } else {
          _tmpDescriptionText = _cursor.getString(_cursorIndexOfDescriptionText);
        }
        final String _tmpMailAddress;
        if (_cursor.isNull(_cursorIndexOfMailAddress)) {
          _tmpMailAddress = null;
        } else {
          _tmpMailAddress = _cursor.getString(_cursorIndexOfMailAddress);
        }
        final String _tmpBusinessCaseText;
        if (_cursor.isNull(_cursorIndexOfBusinessCaseText)) {
          _tmpBusinessCaseText = null;
        } else {
          _tmpBusinessCaseText = _cursor.getString(_cursorIndexOfBusinessCaseText);
        }
        _result = new MessageCategoryEntity(_tmpCategory,_tmpOwnerName,_tmpDescriptionText,_tmpMailAddress,_tmpBusinessCaseText);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // Both the cursor and the pooled query are released here, because nothing from this call
      // outlives it.
      _statement.release();
    }
  }

  @Override
  public Single<List<MessageAttachmentEntity>> getAttachments() {
    // No LIMIT and no ORDER BY: every attachment row is read, in the order SQLite yields them.
    final String _sql = "SELECT * FROM message_draft_attachment";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<List<MessageAttachmentEntity>>() {
      @Override
      public List<MessageAttachmentEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfRowId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
          final int _cursorIndexOfAttachmentKey = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_id");
          final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "file_size");
          final int _cursorIndexOfBin = CursorUtil.getColumnIndexOrThrow(_cursor, "is_bin");
          final int _cursorIndexOfMime = CursorUtil.getColumnIndexOrThrow(_cursor, "mimetype");
          final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "file_name");
          final int _cursorIndexOfOwnerName = CursorUtil.getColumnIndexOrThrow(_cursor, "owner");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "file_type");
          final int _cursorIndexOfResource = CursorUtil.getColumnIndexOrThrow(_cursor, "resource_path");
          final int _cursorIndexOfEditResource = CursorUtil.getColumnIndexOrThrow(_cursor, "edit_resource_path");
          final int _cursorIndexOfHtml = CursorUtil.getColumnIndexOrThrow(_cursor, "is_html");
          // Presized by getCount so the list does not grow while it fills. An empty table gives an
          // empty list, and the Single emits it rather than failing.
          final List<MessageAttachmentEntity> _result = new ArrayList<MessageAttachmentEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final MessageAttachmentEntity _item;
            final int _tmpRowId;
            _tmpRowId = _cursor.getInt(_cursorIndexOfRowId);
            final byte[] _tmpContent;
            if (_cursor.isNull(_cursorIndexOfContent)) {
              _tmpContent = null;
            } else {
              _tmpContent = _cursor.getBlob(_cursorIndexOfContent);
            }
            final String _tmpAttachmentKey;
            if (_cursor.isNull(_cursorIndexOfAttachmentKey)) {
              _tmpAttachmentKey = null;
            } else {
              _tmpAttachmentKey = _cursor.getString(_cursorIndexOfAttachmentKey);
            }
            final Integer _tmpSize;
            // A NULL file_size stays null rather than becoming 0, matching the boxed value bound
            // on insert.
            if (_cursor.isNull(_cursorIndexOfSize)) {
              _tmpSize = null;
            } else {
              _tmpSize = _cursor.getInt(_cursorIndexOfSize);
            }
            final Boolean _tmpBin;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfBin)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfBin);
            }
            // Three-way mapping back: NULL gives null, 0 gives false, and any other value such as
            // 1 gives true.
            _tmpBin = _tmp == null ? null : _tmp != 0;
            final String _tmpMime;
            if (_cursor.isNull(_cursorIndexOfMime)) {
              _tmpMime = null;
            } else {
              _tmpMime = _cursor.getString(_cursorIndexOfMime);
            }
            final String _tmpDisplayName;
            if (_cursor.isNull(_cursorIndexOfDisplayName)) {
              _tmpDisplayName = null;
            } else {
              _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
            }
            final String _tmpOwnerName;
            if (_cursor.isNull(_cursorIndexOfOwnerName)) {
              _tmpOwnerName = null;
            } else {
              _tmpOwnerName = _cursor.getString(_cursorIndexOfOwnerName);
            }
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final String _tmpResource;
            if (_cursor.isNull(_cursorIndexOfResource)) {
              _tmpResource = null;
            } else {
              _tmpResource = _cursor.getString(_cursorIndexOfResource);
            }
            final String _tmpEditResource;
            if (_cursor.isNull(_cursorIndexOfEditResource)) {
              _tmpEditResource = null;
            } else {
              _tmpEditResource = _cursor.getString(_cursorIndexOfEditResource);
            }
            final boolean _tmpHtml;
            final int _tmp_1;
            // is_html is read without a NULL check, mirroring the insert, which binds 0 or 1 and
            // no NULL.
            _tmp_1 = _cursor.getInt(_cursorIndexOfHtml);
            _tmpHtml = _tmp_1 != 0;
            // Constructor arguments follow the table's column order. Adding a column means
            // changing this call, the index lookups and the insert's bind together.
            _item = new MessageAttachmentEntity(_tmpRowId,_tmpContent,_tmpAttachmentKey,_tmpSize,_tmpBin,_tmpMime,_tmpDisplayName,_tmpOwnerName,_tmpType,_tmpResource,_tmpEditResource,_tmpHtml);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public MessageToAnswerEntity getMessageToAnswer() {
    // There is no LIMIT, but only the first row becomes an entity; any further rows are skipped.
    final String _sql = "SELECT * FROM message_to_answer";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Synchronous like getDraftCategory: the query runs on the calling thread, and an empty table
    // yields null.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "messageId");
      final int _cursorIndexOfReceiverName = CursorUtil.getColumnIndexOrThrow(_cursor, "receiverName");
      final int _cursorIndexOfReceiverMail = CursorUtil.getColumnIndexOrThrow(_cursor, "receiverMail");
      final int _cursorIndexOfOwner = CursorUtil.getColumnIndexOrThrow(_cursor, "owner");
      final int _cursorIndexOfSender = CursorUtil.getColumnIndexOrThrow(_cursor, "sender");
      final int _cursorIndexOfSenderMail = CursorUtil.getColumnIndexOrThrow(_cursor, "senderMail");
      final int _cursorIndexOfArchivedFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "archived");
      final int _cursorIndexOfOutboxFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "outbox");
      final int _cursorIndexOfOrigin = CursorUtil.getColumnIndexOrThrow(_cursor, "origin");
      final MessageToAnswerEntity _result;
      if(_cursor.moveToFirst()) {
        final String _tmpMessageIdValue;
        if (_cursor.isNull(_cursorIndexOfMessageId)) {
          _tmpMessageIdValue = null;
        } else {
          _tmpMessageIdValue = _cursor.getString(_cursorIndexOfMessageId);
        }
        final String _tmpReceiverNameValue;
        if (_cursor.isNull(_cursorIndexOfReceiverName)) {
          _tmpReceiverNameValue = null;
        } else {
          _tmpReceiverNameValue = _cursor.getString(_cursorIndexOfReceiverName);
        }
        final String _tmpReceiverMailValue;
        if (_cursor.isNull(_cursorIndexOfReceiverMail)) {
          _tmpReceiverMailValue = null;
        } else {
          _tmpReceiverMailValue = _cursor.getString(_cursorIndexOfReceiverMail);
        }
        final String _tmpOwnerValue;
        if (_cursor.isNull(_cursorIndexOfOwner)) {
          _tmpOwnerValue = null;
        } else {
          _tmpOwnerValue = _cursor.getString(_cursorIndexOfOwner);
        }
        final String _tmpSenderValue;
        if (_cursor.isNull(_cursorIndexOfSender)) {
          _tmpSenderValue = null;
        } else {
          _tmpSenderValue = _cursor.getString(_cursorIndexOfSender);
        }
        final String _tmpSenderMailValue;
        if (_cursor.isNull(_cursorIndexOfSenderMail)) {
          _tmpSenderMailValue = null;
        } else {
          _tmpSenderMailValue = _cursor.getString(_cursorIndexOfSenderMail);
        }
        final boolean _tmpArchivedFlag;
        final int _tmp;
        // archived and outbox map back from integers, 0 to false and anything else to true,
        // undoing the 1 or 0 binding in insertMessageToAnswer.
        _tmp = _cursor.getInt(_cursorIndexOfArchivedFlag);
        _tmpArchivedFlag = _tmp != 0;
        final boolean _tmpOutboxFlag;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfOutboxFlag);
        _tmpOutboxFlag = _tmp_1 != 0;
        final String _tmpOriginValue;
        if (_cursor.isNull(_cursorIndexOfOrigin)) {
          _tmpOriginValue = null;
        } else {
          _tmpOriginValue = _cursor.getString(_cursorIndexOfOrigin);
        }
        _result = new MessageToAnswerEntity(_tmpMessageIdValue,_tmpReceiverNameValue,_tmpReceiverMailValue,_tmpOwnerValue,_tmpSenderValue,_tmpSenderMailValue,_tmpArchivedFlag,_tmpOutboxFlag,_tmpOriginValue);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns an empty list: every column here is mapped directly with bind and get calls and
   * hand-written 0/1 booleans, so no type converter class is involved.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
