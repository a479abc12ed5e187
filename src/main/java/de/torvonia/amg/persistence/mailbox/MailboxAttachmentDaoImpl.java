/*
 * Maps AttachmentEntity objects to and from rows of the mailbox_attachment SQLite table through
 * Room, with writes returned as RxJava Completables and reads as Singles. Calling a method runs no
 * SQL: the read methods only acquire and bind a query object, and the statement itself executes
 * each time the returned stream is subscribed. All five write methods follow one pattern: begin a
 * transaction, run a prepared statement or adapter, mark the transaction successful, then end it
 * and release any statement in a finally block. The insert and update bindings and all three
 * cursor readers use the same thirteen columns in the same order, so a schema change must be made
 * in all of them together.
 */
package de.torvonia.amg.persistence.mailbox;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements AttachmentDao on top of a single RoomDatabase. The adapters and shared statements are
 * built once in the constructor and reused by every call.
 */
public final class MailboxAttachmentDaoImpl implements AttachmentDao {
  /**
   * Used by every method to open transactions and run queries, so every operation here runs
   * against this one database instance.
   */
  private final RoomDatabase database;

  /**
   * Writes whole entities through the INSERT OR REPLACE statement built below. A row that clashes
   * with an existing primary key or unique value replaces that row instead of failing.
   */
  private final EntityInsertionAdapter<AttachmentEntity> __insertionAdapterOfAttachmentEntity;

  /**
   * Reusable compiled statement that empties the table. It must be acquired before use and
   * released afterwards so the next caller can reuse it.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllStatement;

  /**
   * Reusable statement for rows whose message_id is NULL, which are the same rows that getOrphans
   * reads.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteNullMessageStatement;

  /**
   * Reusable statement with one parameter, the attachment_id to match.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteByAttachmentIdStatement;

  /**
   * Runs the UPDATE OR REPLACE statement for one entity, keyed on its id.
   */
  private final EntityDeletionOrUpdateAdapter<AttachmentEntity> __updateAdapterOfAttachmentEntity;

  /**
   * Builds the two entity adapters and three shared statements. Each one compiles its SQL lazily
   * through createQuery when it is first used.
   */
  public MailboxAttachmentDaoImpl(final RoomDatabase __db) {
    this.database = __db;
    // The anonymous adapter only supplies the SQL and the parameter binding. Room's adapter
    // handles compiling and executing the statement, once for each entity.
    this.__insertionAdapterOfAttachmentEntity = new EntityInsertionAdapter<AttachmentEntity>(__db) {
      @Override
      public String createQuery() {
        // An id of 0 is stored as NULL so that SQLite assigns a new row id.
        return "INSERT OR REPLACE INTO `mailbox_attachment` (`id`,`attachment_id`,`file_size`,`is_bin`,`mime_type`,`file_name`,`owner`,`file_type`,`resource_path`,`edit_resource_path`,`is_html`,`message_id`,`content`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Fills all 13 placeholders in the exact order of the column list in createQuery. Each
      // nullable field is bound as SQL NULL when it is null, so no placeholder is left unbound.
      @Override
      public void bind(final SupportSQLiteStatement stmt,
          final AttachmentEntity value) {
        // The id is a primitive and is always bound. A value of 0 reaches nullif in the SQL. For
        // example, id 0 is stored as NULL and replaced by a new row id, while id 7 is kept as 7.
        stmt.bindLong(1, value.getId());
        if (value.getAttachmentId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAttachmentId());
        }
        if (value.getFileSize() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getFileSize());
        }
        // is_bin has three states: null stays NULL, true becomes 1 and false becomes 0. The
        // readers reverse this, so null survives a round trip.
        final Integer _tmp;
        if (value.isBin() == null) {
          _tmp = null;
        } else {
          _tmp = value.isBin() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp);
        }
        if (value.getMimeType() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getMimeType());
        }
        if (value.getFileName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getFileName());
        }
        if (value.getOwner() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getOwner());
        }
        if (value.getFileType() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getFileType());
        }
        if (value.getResourcePath() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getResourcePath());
        }
        if (value.getEditResourcePath() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getEditResourcePath());
        }
        // isHtml is a primitive boolean, so is_html is never bound as NULL. It is always 1 or 0.
        final int _tmp_1;
        _tmp_1 = value.isHtml() ? 1 : 0;
        stmt.bindLong(11, _tmp_1);
        if (value.getMessageId() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getMessageId());
        }
        // Attachment bytes go into the content column as a BLOB, or as NULL when the entity has
        // none.
        if (value.getBinContent() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindBlob(13, value.getBinContent());
        }
      }
    };
    // Update adapter used by update(). Unlike the insert adapter, its statement binds a fourteenth
    // parameter for the WHERE clause.
    this.__updateAdapterOfAttachmentEntity = new EntityDeletionOrUpdateAdapter<AttachmentEntity>(__db) {
      @Override
      public String createQuery() {
        // Every column is overwritten, including id. The OR REPLACE conflict rule means that if
        // the new values collide with a unique value in another row, SQLite deletes that row
        // instead of failing.
        return "UPDATE OR REPLACE `mailbox_attachment` SET `id` = ?,`attachment_id` = ?,`file_size` = ?,`is_bin` = ?,`mime_type` = ?,`file_name` = ?,`owner` = ?,`file_type` = ?,`resource_path` = ?,`edit_resource_path` = ?,`is_html` = ?,`message_id` = ?,`content` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt,
          final AttachmentEntity value) {
        // Parameters 1 to 13 mirror the insert binding exactly. Parameter 1 here is the raw id,
        // with no nullif, so an id of 0 is written as 0.
        stmt.bindLong(1, value.getId());
        if (value.getAttachmentId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAttachmentId());
        }
        if (value.getFileSize() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getFileSize());
        }
        // Uses the same nullable mapping for is_bin as the insert: null becomes NULL, true becomes
        // 1 and false becomes 0.
        final Integer _tmp;
        if (value.isBin() == null) {
          _tmp = null;
        } else {
          _tmp = value.isBin() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp);
        }
        if (value.getMimeType() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getMimeType());
        }
        if (value.getFileName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getFileName());
        }
        if (value.getOwner() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getOwner());
        }
        if (value.getFileType() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getFileType());
        }
        if (value.getResourcePath() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getResourcePath());
        }
        if (value.getEditResourcePath() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getEditResourcePath());
        }
        // is_html is always written as 0 or 1 because the getter returns a primitive.
        final int _tmp_1;
        _tmp_1 = value.isHtml() ? 1 : 0;
        stmt.bindLong(11, _tmp_1);
        if (value.getMessageId() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getMessageId());
        }
        if (value.getBinContent() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindBlob(13, value.getBinContent());
        }
        // The WHERE id uses the same id as the SET clause, so a row is only rewritten in place. An
        // entity whose id is not in the table changes nothing.
        stmt.bindLong(14, value.getId());
      }
    };
    // Has no WHERE clause, so executing it removes every attachment row.
    this.__preparedStmtOfDeleteAllStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM mailbox_attachment";
        return _query;
      }
    };
    // SQL needs "is null" here because "message_id = NULL" would never match any row.
    this.__preparedStmtOfDeleteNullMessageStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM mailbox_attachment WHERE message_id is null";
        return _query;
      }
    };
    // The single parameter is bound by deleteByAttachmentId before execution. A NULL parameter
    // matches nothing, because "=" never matches a NULL value.
    this.__preparedStmtOfDeleteByAttachmentIdStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM mailbox_attachment WHERE attachment_id = ?";
        return _query;
      }
    };
  }

  /**
   * Returns an empty list because every column maps directly to a String, number, boolean or byte
   * array, so no type converters are needed.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Deletes every row carrying the given attachment_id. A null argument binds NULL and, under SQL
   * equality, deletes nothing.
   */
  @Override
  public Completable deleteByAttachmentId(final String attachmentId) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // Acquires the shared statement inside call(), so each subscription takes its own binding.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByAttachmentIdStatement.acquire();
        if (attachmentId == null) {
          _stmt.bindNull(1);
        } else {
          _stmt.bindString(1, attachmentId);
        }
        // Runs the delete in a transaction. If executeUpdateDelete throws,
        // setTransactionSuccessful is skipped and endTransaction rolls the change back.
        database.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          database.setTransactionSuccessful();
          return null;
        } finally {
          // Ends the transaction before returning the statement, on both success and failure, so a
          // failed delete neither holds the transaction open nor keeps the statement checked out.
          database.endTransaction();
          __preparedStmtOfDeleteByAttachmentIdStatement.release(_stmt);
        }
      }
    });
  }

  /**
   * Inserts all entities in one transaction, so either every row is written or, if one fails, none
   * are. An empty list commits an empty transaction.
   */
  @Override
  public Completable insertAll(final List<AttachmentEntity> entities) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        database.beginTransaction();
        try {
          // The adapter binds and executes its statement once for each entity, in list order.
          // Because of OR REPLACE, a later entity that clashes with an earlier one replaces it.
          __insertionAdapterOfAttachmentEntity.insert(entities);
          database.setTransactionSuccessful();
          return null;
        } finally {
          database.endTransaction();
        }
      }
    });
  }

  /**
   * Deletes attachments with no message_id. This is the write counterpart of getOrphans and uses
   * the same WHERE clause.
   */
  @Override
  public Completable deleteOrphans() {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // Acquire and release bracket the transaction here in the same way as
        // deleteByAttachmentId. The statement has no parameters to bind.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteNullMessageStatement.acquire();
        database.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          database.setTransactionSuccessful();
          return null;
        } finally {
          database.endTransaction();
          __preparedStmtOfDeleteNullMessageStatement.release(_stmt);
        }
      }
    });
  }

  /**
   * Clears the whole table in one transaction. The Completable completes normally even when the
   * table is already empty.
   */
  @Override
  public Completable deleteAll() {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // Uses the same acquire, transaction and release sequence as the other delete methods.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllStatement.acquire();
        database.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          database.setTransactionSuccessful();
          return null;
        } finally {
          database.endTransaction();
          __preparedStmtOfDeleteAllStatement.release(_stmt);
        }
      }
    });
  }

  /**
   * Emits every row whose message_id is NULL as a list. The list is empty, not an error, when no
   * such row exists.
   */
  @Override
  public Single<List<AttachmentEntity>> getOrphans() {
    final String _sql = "SELECT * FROM mailbox_attachment WHERE message_id is null";
    // Acquires the query when the method is called, not on subscription. The 0 is the number of
    // arguments to bind.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The callable runs on each subscription, so every subscriber re-reads the table with the same
    // query object.
    return RxRoom.createSingle(new Callable<List<AttachmentEntity>>() {
      @Override
      public List<AttachmentEntity> call() throws Exception {
        // Opens the cursor without a cancellation signal. The false flag means the rows are not
        // copied into an in-memory window.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          // Looks up the column indices by name once, before the loop. Each lookup throws if the
          // SELECT * result lacks that column, which turns a schema mismatch into an error instead
          // of wrong data.
          final int _cursorIndexOfRowId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfAttachmentIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_id");
          final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "file_size");
          final int _cursorIndexOfIsBin = CursorUtil.getColumnIndexOrThrow(_cursor, "is_bin");
          final int _cursorIndexOfMime = CursorUtil.getColumnIndexOrThrow(_cursor, "mime_type");
          final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "file_name");
          final int _cursorIndexOfOwnerName = CursorUtil.getColumnIndexOrThrow(_cursor, "owner");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "file_type");
          final int _cursorIndexOfResource = CursorUtil.getColumnIndexOrThrow(_cursor, "resource_path");
          final int _cursorIndexOfEditResource = CursorUtil.getColumnIndexOrThrow(_cursor, "edit_resource_path");
          final int _cursorIndexOfHtml = CursorUtil.getColumnIndexOrThrow(_cursor, "is_html");
          final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message_id");
          final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
          // Sizes the list to the row count up front. A count of 0 gives an empty list, and the
          // loop never runs.
          final ArrayList<AttachmentEntity> _result = new ArrayList<AttachmentEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final AttachmentEntity _item;
            final int _tmpRowId;
            // The id is read with getInt, so it fits the entity's int id even though SQLite stores
            // it as a 64-bit integer.
            _tmpRowId = _cursor.getInt(_cursorIndexOfRowId);
            final String _tmpAttachmentIdentifier;
            if (_cursor.isNull(_cursorIndexOfAttachmentIdentifier)) {
              _tmpAttachmentIdentifier = null;
            } else {
              _tmpAttachmentIdentifier = _cursor.getString(_cursorIndexOfAttachmentIdentifier);
            }
            final Integer _tmpSize;
            if (_cursor.isNull(_cursorIndexOfSize)) {
              _tmpSize = null;
            } else {
              _tmpSize = _cursor.getInt(_cursorIndexOfSize);
            }
            // Reverses the three-state write mapping. NULL becomes a null Boolean and any nonzero
            // integer becomes true. For example, a stored 1 becomes true, 0 becomes false, and
            // NULL becomes null.
            final Boolean _tmpIsBin;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfIsBin)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfIsBin);
            }
            if (_tmp == null) {
              _tmpIsBin = null;
            } else {
              _tmpIsBin = _tmp != 0;
            }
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
            // is_html is read without a NULL check and turned into a primitive boolean, where 0
            // means false and any other value means true.
            final boolean _tmpIsHtml;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfHtml);
            _tmpIsHtml = _tmp_1 != 0;
            final String _tmpMessage;
            if (_cursor.isNull(_cursorIndexOfMessage)) {
              _tmpMessage = null;
            } else {
              _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
            }
            final byte[] _tmpContent;
            if (_cursor.isNull(_cursorIndexOfContent)) {
              _tmpContent = null;
            } else {
              _tmpContent = _cursor.getBlob(_cursorIndexOfContent);
            }
            // The constructor arguments follow the column order of the table, with 13 values, the
            // same order the insert and update bind them in.
            _item = new AttachmentEntity(_tmpRowId,_tmpAttachmentIdentifier,_tmpSize,_tmpIsBin,_tmpMime,_tmpDisplayName,_tmpOwnerName,_tmpType,_tmpResource,_tmpEditResource,_tmpIsHtml,_tmpMessage,_tmpContent);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Releases the query only when the callable is finalized. This keeps the bound statement
      // alive for every re-subscription until the Single itself can be collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Rewrites one existing row, matched by the entity's id, inside its own transaction.
   */
  @Override
  public Completable update(final AttachmentEntity entity) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        database.beginTransaction();
        try {
          // handle binds the 14 parameters and executes the update once. If no row has that id, no
          // row changes and the Completable still completes.
          __updateAdapterOfAttachmentEntity.handle(entity);
          database.setTransactionSuccessful();
          return null;
        } finally {
          database.endTransaction();
        }
      }
    });
  }

  /**
   * Returns the attachments linked to one message. A null messageId binds NULL, and because "="
   * never matches NULL, it yields an empty list instead of the orphans.
   */
  @Override
  public Single<List<AttachmentEntity>> getByMessageId(final String messageId) {
    final String _sql = "SELECT * FROM mailbox_attachment WHERE message_id = ?";
    // The 1 is the argument count. The argument is bound right away, so later changes to the
    // caller's variable cannot affect the query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (messageId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, messageId);
    }
    // The mapping below matches the one in getOrphans column for column. Only the WHERE clause and
    // its bound argument differ.
    return RxRoom.createSingle(new Callable<List<AttachmentEntity>>() {
      @Override
      public List<AttachmentEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfRowId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfAttachmentIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_id");
          final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "file_size");
          final int _cursorIndexOfIsBin = CursorUtil.getColumnIndexOrThrow(_cursor, "is_bin");
          final int _cursorIndexOfMime = CursorUtil.getColumnIndexOrThrow(_cursor, "mime_type");
          final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "file_name");
          final int _cursorIndexOfOwnerName = CursorUtil.getColumnIndexOrThrow(_cursor, "owner");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "file_type");
          final int _cursorIndexOfResource = CursorUtil.getColumnIndexOrThrow(_cursor, "resource_path");
          final int _cursorIndexOfEditResource = CursorUtil.getColumnIndexOrThrow(_cursor, "edit_resource_path");
          final int _cursorIndexOfHtml = CursorUtil.getColumnIndexOrThrow(_cursor, "is_html");
          final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message_id");
          final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
          // Preallocates the list to the number of matching rows. No matches leaves the list
          // empty.
          final ArrayList<AttachmentEntity> _result = new ArrayList<AttachmentEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final AttachmentEntity _item;
            final int _tmpRowId;
            _tmpRowId = _cursor.getInt(_cursorIndexOfRowId);
            final String _tmpAttachmentIdentifier;
            if (_cursor.isNull(_cursorIndexOfAttachmentIdentifier)) {
              _tmpAttachmentIdentifier = null;
            } else {
              _tmpAttachmentIdentifier = _cursor.getString(_cursorIndexOfAttachmentIdentifier);
            }
            final Integer _tmpSize;
            if (_cursor.isNull(_cursorIndexOfSize)) {
              _tmpSize = null;
            } else {
              _tmpSize = _cursor.getInt(_cursorIndexOfSize);
            }
            final Boolean _tmpIsBin;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfIsBin)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfIsBin);
            }
            if (_tmp == null) {
              _tmpIsBin = null;
            } else {
              _tmpIsBin = _tmp != 0;
            }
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
            final boolean _tmpIsHtml;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfHtml);
            _tmpIsHtml = _tmp_1 != 0;
            final String _tmpMessage;
            if (_cursor.isNull(_cursorIndexOfMessage)) {
              _tmpMessage = null;
            } else {
              _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
            }
            final byte[] _tmpContent;
            if (_cursor.isNull(_cursorIndexOfContent)) {
              _tmpContent = null;
            } else {
              _tmpContent = _cursor.getBlob(_cursorIndexOfContent);
            }
            // Builds one entity for each row, in the order the rows come from SQLite. The query
            // has no ORDER BY, so that order is not guaranteed.
            _item = new AttachmentEntity(_tmpRowId,_tmpAttachmentIdentifier,_tmpSize,_tmpIsBin,_tmpMime,_tmpDisplayName,_tmpOwnerName,_tmpType,_tmpResource,_tmpEditResource,_tmpIsHtml,_tmpMessage,_tmpContent);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // As in getOrphans, the query object is released only when the callable is finalized.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Looks up a single attachment by attachment_id. The Single fails instead of emitting when no
   * row matches.
   */
  @Override
  public Single<AttachmentEntity> getByAttachmentId(final String attachmentId) {
    // LIMIT 1 means that if several rows share the same attachment_id, an arbitrary one of them is
    // returned.
    final String _sql = "SELECT * FROM mailbox_attachment WHERE attachment_id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (attachmentId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, attachmentId);
    }
    return RxRoom.createSingle(new Callable<AttachmentEntity>() {
      @Override
      public AttachmentEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfRowId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfAttachmentIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_id");
          final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "file_size");
          final int _cursorIndexOfIsBin = CursorUtil.getColumnIndexOrThrow(_cursor, "is_bin");
          final int _cursorIndexOfMime = CursorUtil.getColumnIndexOrThrow(_cursor, "mime_type");
          final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "file_name");
          final int _cursorIndexOfOwnerName = CursorUtil.getColumnIndexOrThrow(_cursor, "owner");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "file_type");
          final int _cursorIndexOfResource = CursorUtil.getColumnIndexOrThrow(_cursor, "resource_path");
          final int _cursorIndexOfEditResource = CursorUtil.getColumnIndexOrThrow(_cursor, "edit_resource_path");
          final int _cursorIndexOfHtml = CursorUtil.getColumnIndexOrThrow(_cursor, "is_html");
          final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message_id");
          final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
          final AttachmentEntity _result;
          // moveToFirst returns false on an empty cursor. That skips the mapping and leads to the
          // exception below.
          if (_cursor.moveToFirst()) {
            final int _tmpRowId;
            _tmpRowId = _cursor.getInt(_cursorIndexOfRowId);
            final String _tmpAttachmentIdentifier;
            if (_cursor.isNull(_cursorIndexOfAttachmentIdentifier)) {
              _tmpAttachmentIdentifier = null;
            } else {
              _tmpAttachmentIdentifier = _cursor.getString(_cursorIndexOfAttachmentIdentifier);
            }
            final Integer _tmpSize;
            if (_cursor.isNull(_cursorIndexOfSize)) {
              _tmpSize = null;
            } else {
              _tmpSize = _cursor.getInt(_cursorIndexOfSize);
            }
            final Boolean _tmpIsBin;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfIsBin)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfIsBin);
            }
            if (_tmp == null) {
              _tmpIsBin = null;
            } else {
              _tmpIsBin = _tmp != 0;
            }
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
            final boolean _tmpIsHtml;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfHtml);
            _tmpIsHtml = _tmp_1 != 0;
            final String _tmpMessage;
            if (_cursor.isNull(_cursorIndexOfMessage)) {
              _tmpMessage = null;
            } else {
              _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
            }
            final byte[] _tmpContent;
            if (_cursor.isNull(_cursorIndexOfContent)) {
              _tmpContent = null;
            } else {
              _tmpContent = _cursor.getBlob(_cursorIndexOfContent);
            }
            _result = new AttachmentEntity(_tmpRowId,_tmpAttachmentIdentifier,_tmpSize,_tmpIsBin,_tmpMime,_tmpDisplayName,_tmpOwnerName,_tmpType,_tmpResource,_tmpEditResource,_tmpIsHtml,_tmpMessage,_tmpContent);
          } else {
            // A null here marks the no-row case. It is never emitted as a value.
            _result = null;
          }
          // Throws EmptyResultSetException, which Room's Single reports as an error. The exception
          // message includes the SQL text, for example for an unknown or null attachmentId.
          if (_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Releases the query object only when the callable is finalized, as in the other two read
      // methods.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
