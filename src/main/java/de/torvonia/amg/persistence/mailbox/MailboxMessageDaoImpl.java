/*
 * Stores, loads and prunes mailbox messages in the mailbox_message table, turning each
 * MessageEntity into one row and back, for callers of MailboxDao. Writes go through three
 * statement holders built in the constructor: an insert-or-replace adapter, an update-or-replace
 * adapter keyed on id, and a shared delete of temporary rows. The list-based deletes and getByIds
 * build their SQL on each call, because their placeholder count follows the list size. Each write
 * is a Completable that does nothing until subscribed and then runs inside one transaction on
 * __db. Reads come back as a Single, a LiveData or an Observable; the last two run their query
 * again whenever the table is reported changed. The dateConverter field is the one piece of state
 * shared by writing and reading: it turns ZonedDateTime values into the Long stored in the two
 * date columns and back.
 */
package de.torvonia.amg.persistence.mailbox;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EmptyResultSetException;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import de.torvonia.amg.persistence.DateTimeConverters;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class MailboxMessageDaoImpl implements MailboxDao {
  // The database every statement here is compiled against and every transaction is opened on. Its
  // invalidation tracker also drives the LiveData and Observable reads, so a write committed
  // through this database makes those reads run again.
  private final RoomDatabase __db;

  // One converter instance serves both binding and reading. Its toTimestamp and fromTimestamp must
  // stay inverse to each other, or a date written by insertAll reads back as a different value in
  // getById and the list queries.
  private final DateTimeConverters dateConverter = new DateTimeConverters();

  // Binds one MessageEntity per execution of the INSERT OR REPLACE statement below. insertAll
  // hands it the whole list, and the adapter rebinds the statement for each element.
  private final EntityInsertionAdapter<MessageEntity> insertionAdapter;

  // Rewrites every column of the row whose id equals the entity's id. An entity whose id matches
  // no row changes nothing and raises no error.
  private final EntityDeletionOrUpdateAdapter<MessageEntity> updateAdapter;

  // Holds the one delete whose SQL text never changes, so its compiled statement can be reused
  // across calls. Each acquire must be paired with a release, as deleteTemp does in its finally
  // block.
  private final SharedSQLiteStatement deleteTemporaryQuery;

  // Only keeps the database and builds the three statement holders. No SQL is compiled here; each
  // holder compiles its query the first time it is acquired.
  public MailboxMessageDaoImpl(RoomDatabase database) {
    this.__db = database;
    // The anonymous subclass supplies the SQL and the mapping from entity getters to placeholder
    // positions; the base class owns statement reuse and the insert loop.
    this.insertionAdapter = new EntityInsertionAdapter<MessageEntity>(database) {
      @Override
      public String createQuery() {
        // The 32 columns are listed in the same order as the bind indices below, so a column added
        // or moved here must be matched in bind and in the update statement. nullif(?, 0) sends a
        // bound id of 0 as NULL instead of 0; any other id, say 42, is written as given. OR
        // REPLACE deletes any existing row that clashes on a unique or primary key before the new
        // row goes in.
        return "INSERT OR REPLACE INTO `mailbox_message` (`id`,`subject`,`cc`,`reciever_name`,`reciever_mail`,`recieved_date`,`sent_date`,`has_attachment`,`body`,`body_type`,`answered`,`archived`,`confirmed`,`confirmation_required`,`document`,`read`,`inbox`,`outbox`,`message_id`,`owner`,`sender`,`sender_mail`,`status`,`status_text`,`importance`,`restore`,`resource_path`,`edit_resource_path`,`origin`,`is_html`,`is_temporary`,`categoryId`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Fills placeholders 1 to 32 in column order. Nullable object fields bind SQL NULL when
      // null, booleans bind 1 or 0, and the two dates bind whatever Long the converter returns.
      @Override
      public void bind(SupportSQLiteStatement stmt, MessageEntity value) {
        // id is bound with no null check; a value of 0 becomes NULL through the nullif in the
        // query text.
        stmt.bindLong(1, value.getId());
        // Every string getter is tested for null first because bindString does not accept null;
        // bindNull leaves the column empty instead.
        if (value.getSubject() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSubject());
        }
        if (value.getCc() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCc());
        }
        if (value.getRecieverName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getRecieverName());
        }
        if (value.getRecieverMail() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getRecieverMail());
        }
        // The converter's output, not the date itself, is tested for null, so whatever toTimestamp
        // returns for a given date decides whether column 6 is stored as NULL or as a number.
        final
        Long _tmp;
        _tmp = dateConverter.toTimestamp(value.getRecievedDate());
        if (_tmp == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, _tmp);
        }
        final
        Long _tmp_1;
        _tmp_1 = dateConverter.toTimestamp(value.getSentDate());
        if (_tmp_1 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, _tmp_1);
        }
        // Booleans are stored as 1 or 0. The inbox, outbox, archived and restore flags written
        // this way are exactly the values that the delete and list queries compare with 1 and 0.
        final int _tmp_2;
        _tmp_2 = value.getHasAttachment() ? 1 : 0;
        stmt.bindLong(8, _tmp_2);
        if (value.getBody() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getBody());
        }
        if (value.getBodyType() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getBodyType());
        }
        final int _tmp_3;
        _tmp_3 = value.getAnswered() ? 1 : 0;
        stmt.bindLong(11, _tmp_3);
        final int _tmp_4;
        _tmp_4 = value.getArchived() ? 1 : 0;
        stmt.bindLong(12, _tmp_4);
        final int _tmp_5;
        _tmp_5 = value.getConfirmed() ? 1 : 0;
        stmt.bindLong(13, _tmp_5);
        final int _tmp_6;
        _tmp_6 = value.getConfirmationRequired() ? 1 : 0;
        stmt.bindLong(14, _tmp_6);
        final int _tmp_7;
        _tmp_7 = value.getDocument() ? 1 : 0;
        stmt.bindLong(15, _tmp_7);
        final int _tmp_8;
        _tmp_8 = value.getRead() ? 1 : 0;
        stmt.bindLong(16, _tmp_8);
        final int _tmp_9;
        _tmp_9 = value.getInbox() ? 1 : 0;
        stmt.bindLong(17, _tmp_9);
        final int _tmp_10;
        _tmp_10 = value.getOutbox() ? 1 : 0;
        stmt.bindLong(18, _tmp_10);
        // message_id is the key that getById, getByIds and every list delete match on. A row whose
        // message_id is NULL is matched by none of them, since any comparison with NULL is never
        // true, so it is never removed by the Except deletes either.
        if (value.getMessageId() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getMessageId());
        }
        if (value.getOwner() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getOwner());
        }
        if (value.getSender() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getSender());
        }
        if (value.getSenderMail() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getSenderMail());
        }
        // status is a nullable number bound as a long here; every read below takes it back with
        // getShort into a Short.
        if (value.getStatus() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindLong(23, value.getStatus());
        }
        if (value.getStatusText() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getStatusText());
        }
        if (value.getImportance() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getImportance());
        }
        final int _tmp_11;
        _tmp_11 = value.getRestore() ? 1 : 0;
        stmt.bindLong(26, _tmp_11);
        if (value.getResourcePath() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getResourcePath());
        }
        if (value.getEditResourcePath() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getEditResourcePath());
        }
        // origin is compared with 'I' and 'O' by the inbox and outbox filters for archived rows
        // marked restore. Any other value keeps an archived row only in the archived list.
        if (value.getOrigin() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getOrigin());
        }
        final int _tmp_12;
        _tmp_12 = value.isHtml() ? 1 : 0;
        stmt.bindLong(30, _tmp_12);
        // A row written with is_temporary = 1 is one that deleteTemp will remove, whatever its
        // other flags are.
        final int _tmp_13;
        _tmp_13 = value.isTemporary() ? 1 : 0;
        stmt.bindLong(31, _tmp_13);
        // categoryId is a nullable number; null binds NULL rather than 0.
        if (value.getCategoryId() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindLong(32, value.getCategoryId());
        }
      }
    };
    // Uses the same 32 bindings as the insert adapter plus a 33rd for the WHERE clause. The two
    // bind methods must keep the same order, or an update writes values into the wrong columns.
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<MessageEntity>(database) {
      @Override
      public String createQuery() {
        // SET also writes id, bound to the same value as the WHERE id, so the key itself is left
        // as it was. OR REPLACE applies when the new values clash with another row's unique key:
        // that other row is deleted and this update goes ahead.
        return "UPDATE OR REPLACE `mailbox_message` SET `id` = ?,`subject` = ?,`cc` = ?,`reciever_name` = ?,`reciever_mail` = ?,`recieved_date` = ?,`sent_date` = ?,`has_attachment` = ?,`body` = ?,`body_type` = ?,`answered` = ?,`archived` = ?,`confirmed` = ?,`confirmation_required` = ?,`document` = ?,`read` = ?,`inbox` = ?,`outbox` = ?,`message_id` = ?,`owner` = ?,`sender` = ?,`sender_mail` = ?,`status` = ?,`status_text` = ?,`importance` = ?,`restore` = ?,`resource_path` = ?,`edit_resource_path` = ?,`origin` = ?,`is_html` = ?,`is_temporary` = ?,`categoryId` = ? WHERE `id` = ?";
      }

      // Mirrors the insert binding position by position; only the final WHERE placeholder is
      // extra.
      @Override
      public void bind(SupportSQLiteStatement stmt, MessageEntity value) {
        // Unlike the insert, an id of 0 is bound as 0 here, so an entity that still carries id 0
        // matches no row and nothing is updated.
        stmt.bindLong(1, value.getId());
        if (value.getSubject() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSubject());
        }
        if (value.getCc() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCc());
        }
        if (value.getRecieverName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getRecieverName());
        }
        if (value.getRecieverMail() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getRecieverMail());
        }
        // Same rule as for the insert: the converted Long, not the date, decides whether the
        // column becomes NULL.
        final
        Long _tmp;
        _tmp = dateConverter.toTimestamp(value.getRecievedDate());
        if (_tmp == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, _tmp);
        }
        final
        Long _tmp_1;
        _tmp_1 = dateConverter.toTimestamp(value.getSentDate());
        if (_tmp_1 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, _tmp_1);
        }
        final int _tmp_2;
        _tmp_2 = value.getHasAttachment() ? 1 : 0;
        stmt.bindLong(8, _tmp_2);
        if (value.getBody() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getBody());
        }
        if (value.getBodyType() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getBodyType());
        }
        final int _tmp_3;
        _tmp_3 = value.getAnswered() ? 1 : 0;
        stmt.bindLong(11, _tmp_3);
        final int _tmp_4;
        _tmp_4 = value.getArchived() ? 1 : 0;
        stmt.bindLong(12, _tmp_4);
        final int _tmp_5;
        _tmp_5 = value.getConfirmed() ? 1 : 0;
        stmt.bindLong(13, _tmp_5);
        final int _tmp_6;
        _tmp_6 = value.getConfirmationRequired() ? 1 : 0;
        stmt.bindLong(14, _tmp_6);
        final int _tmp_7;
        _tmp_7 = value.getDocument() ? 1 : 0;
        stmt.bindLong(15, _tmp_7);
        final int _tmp_8;
        _tmp_8 = value.getRead() ? 1 : 0;
        stmt.bindLong(16, _tmp_8);
        final int _tmp_9;
        _tmp_9 = value.getInbox() ? 1 : 0;
        stmt.bindLong(17, _tmp_9);
        final int _tmp_10;
        _tmp_10 = value.getOutbox() ? 1 : 0;
        stmt.bindLong(18, _tmp_10);
        if (value.getMessageId() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getMessageId());
        }
        if (value.getOwner() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getOwner());
        }
        if (value.getSender() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getSender());
        }
        if (value.getSenderMail() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getSenderMail());
        }
        // A null status clears the stored value rather than keeping the old one, since every
        // column in SET is overwritten.
        if (value.getStatus() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindLong(23, value.getStatus());
        }
        if (value.getStatusText() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getStatusText());
        }
        if (value.getImportance() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getImportance());
        }
        final int _tmp_11;
        _tmp_11 = value.getRestore() ? 1 : 0;
        stmt.bindLong(26, _tmp_11);
        if (value.getResourcePath() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getResourcePath());
        }
        if (value.getEditResourcePath() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getEditResourcePath());
        }
        if (value.getOrigin() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getOrigin());
        }
        final int _tmp_12;
        _tmp_12 = value.isHtml() ? 1 : 0;
        stmt.bindLong(30, _tmp_12);
        final int _tmp_13;
        // An update that sets is_temporary to 0 takes the row out of deleteTemp's reach; setting
        // it to 1 puts it in.
        _tmp_13 = value.isTemporary() ? 1 : 0;
        stmt.bindLong(31, _tmp_13);
        if (value.getCategoryId() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindLong(32, value.getCategoryId());
        }
        // Placeholder 33 is the WHERE id and comes from the same getter as placeholder 1, which is
        // what keeps the row's key unchanged.
        stmt.bindLong(33, value.getId());
      }
    };
    // This delete has no placeholders, so the same compiled statement can be handed out again on
    // every deleteTemp call.
    this.deleteTemporaryQuery = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM mailbox_message WHERE is_temporary = 1";
        return _query;
      }
    };
  }

  // Reports no converter types that must be supplied from outside; DateTimeConverters is created
  // directly by the field initializer above.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Returns a cold Completable: nothing is written until it is subscribed, and each subscription
  // inserts the list again. The list is read when call runs, so changes made to it before
  // subscription are included.
  @Override
  public Completable insertAll(final List<MessageEntity> messages) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // One transaction around the whole list means either every entity is stored or none is. If
        // any insert throws, setTransactionSuccessful is skipped and endTransaction rolls
        // everything back.
        __db.beginTransaction();
        try {
          // Each entity goes through INSERT OR REPLACE, so two entries sharing a unique key, such
          // as the same nonzero id, leave only the later one. An empty list runs no statement and
          // the Completable simply completes.
          insertionAdapter.insert(messages);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          // endTransaction runs on every path; an exception from insert still reaches the
          // subscriber as an error after the rollback.
          __db.endTransaction();
        }
      }
    });
  }

  // Cold like insertAll: each subscription updates the list again, and each entity touches at most
  // the row with its own id.
  @Override
  public Completable updateAll(final List<MessageEntity> messages) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // All updates share one transaction, so a failure part way through leaves every row as it
        // was before the call.
        __db.beginTransaction();
        try {
          // handleMultiple returns how many rows changed, but that count is not passed on; the
          // Completable only signals completion or an error.
          updateAdapter.handleMultiple(messages);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // Deletes every row the inbox list shows whose message_id is not in ids, shrinking the inbox set
  // to the given ids. Example: inbox rows with message_id A, B and C and ids = [A, C] delete only
  // B; a pure outbox row D is not touched.
  @Override
  public Completable deleteInboxExcept(final List<String> ids) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // The SQL is built inside call, so the placeholder count comes from the size of ids when
        // the Completable runs. The statement is compiled fresh on each run and is not shared.
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        // This WHERE prefix must stay identical to the filter in getInboxMessages; together they
        // define which rows count as inbox. Example: a row with inbox = 1, archived = 0 and outbox
        // = 1 fails the first branch, so it is left alone here but is covered by the outbox
        // queries.
        _stringBuilder.append("DELETE FROM mailbox_message WHERE ((inbox = 1 AND archived = 0 AND outbox = 0) OR (archived = 1 AND restore = 1 AND origin = 'I')) AND message_id NOT IN (");
        final int _inputSize = ids.size();
        // appendPlaceholders writes one ? per element joined by commas, so three ids give ?,?,?.
        // An empty list leaves NOT IN (), which SQLite accepts and treats as true for every row,
        // so every inbox row is deleted.
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // Compiling happens before the transaction starts, so SQL that fails to compile, for
        // instance with more placeholders than the SQLite build allows, fails before any
        // transaction is opened.
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        // Indices start at 1 and follow list order. A null element binds NULL, and NOT IN with a
        // NULL in the list is never true for a row that matches no other element, so a list
        // containing null deletes nothing.
        for (String _item : ids) {
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindString(_argIndex, _item);
          }
          _argIndex ++;
        }
        // Only the delete itself runs inside the transaction; building and binding the statement
        // happen before it.
        __db.beginTransaction();
        try {
          // The number of deleted rows is not used.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // Same shape as deleteInboxExcept, over the rows getOutboxMessages shows. Example: an archived
  // row with restore = 1, origin = 'O' and message_id X is deleted when X is not in ids.
  @Override
  public Completable deleteOutboxExcept(final List<String> ids) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // Built and compiled on each run, like the inbox variant, because the number of
        // placeholders follows ids.size().
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        // Differs from the inbox filter: outbox = 1 AND archived = 0 does not test the inbox flag,
        // so a row with both inbox and outbox set counts as outbox here and can be removed by this
        // call.
        _stringBuilder.append("DELETE FROM mailbox_message WHERE ((outbox = 1 AND archived = 0) OR (archived = 1 AND restore = 1 AND origin = 'O')) AND message_id NOT IN (");
        final int _inputSize = ids.size();
        // With an empty ids the clause is NOT IN (), and every row in the outbox set is deleted.
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        // Null elements bind NULL, which makes NOT IN unknown for every other row, so nothing is
        // deleted.
        for (String _item : ids) {
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindString(_argIndex, _item);
          }
          _argIndex ++;
        }
        // The delete commits as a whole or, on an exception, not at all.
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // Removes every row flagged is_temporary = 1 in one statement, whatever its inbox, outbox or
  // archived flags; an empty table or no flagged rows simply completes.
  @Override
  public Completable deleteTemp() {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // acquire hands out the shared compiled statement, or a new one if it is already in use
        // elsewhere; it must be acquired before the transaction so the matching release in finally
        // always has a statement to return.
        final SupportSQLiteStatement _stmt = deleteTemporaryQuery.acquire();
        __db.beginTransaction();
        try {
          // executeUpdateDelete returns the number of rows removed, which is dropped here.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
          // release comes after endTransaction in the same finally block, so the statement is
          // given back even when the delete throws.
          deleteTemporaryQuery.release(_stmt);
        }
      }
    });
  }

  // Trims the archived set to the given ids: every archived = 1 row whose message_id is not in ids
  // is removed, including archived rows that also appear in the inbox or outbox lists through
  // restore.
  @Override
  public Completable deleteArchivedExcept(final List<String> ids) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // SQL is assembled per run, so the placeholder count always equals ids.size() at that
        // moment.
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        // Only archived = 1 is tested; restore and origin play no part, unlike the archived
        // branches of the inbox and outbox deletes.
        _stringBuilder.append("DELETE FROM mailbox_message WHERE archived = 1 AND message_id NOT IN (");
        final int _inputSize = ids.size();
        // An empty ids gives NOT IN (), which deletes every archived row.
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        // Positions run 1 to ids.size() in list order; a null element leaves NOT IN unknown for
        // unmatched rows, so nothing is deleted.
        for (String _item : ids) {
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindString(_argIndex, _item);
          }
          _argIndex ++;
        }
        // The delete runs in its own transaction, so it either removes every matching row or none.
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // The inverse selection: deletes rows whose message_id is in ids, regardless of any flag.
  @Override
  public Completable deleteByIds(final List<String> ids) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        // Matches by message_id only; rows with a NULL message_id are never matched.
        _stringBuilder.append("DELETE FROM mailbox_message WHERE message_id IN (");
        final int _inputSize = ids.size();
        // An empty list yields IN (), which matches no row, so nothing is deleted.
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        // A null element binds NULL and matches nothing, since message_id = NULL is never true;
        // the other elements still delete their rows.
        for (String _item : ids) {
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindString(_argIndex, _item);
          }
          _argIndex ++;
        }
        // All matching rows go in one transaction, so a failure leaves every row in place.
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // Loads one row by message_id into a Single. The argument is bound now, but the query runs each
  // time the Single is subscribed.
  @Override
  public Single<MessageEntity> getById(final String messageId) {
    // LIMIT 1 keeps only the first row if several share a message_id; with no ORDER BY, which of
    // them comes first is not fixed by the query.
    final String _sql = "SELECT * FROM mailbox_message WHERE message_id = ? LIMIT 1";
    // acquire takes a pooled query object sized for one argument; it goes back to the pool only in
    // finalize below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null messageId binds NULL, and message_id = NULL is never true, so in that case the Single
    // always fails with EmptyResultSetException.
    if (messageId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, messageId);
    }
    // createSingle wraps the callable so the query runs on subscription, and an exception thrown
    // inside becomes the Single's error.
    return RxRoom.createSingle(new Callable<MessageEntity>() {
      @Override
      public MessageEntity call() throws Exception {
        // Runs the bound query on __db without copying the cursor and with no cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are looked up by name, so the order of SELECT * does not matter; a missing
          // column throws IllegalArgumentException, which the Single reports as an error.
          final int _cursorIndexOfRowId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfSubjectText = CursorUtil.getColumnIndexOrThrow(_cursor, "subject");
          final int _cursorIndexOfCc = CursorUtil.getColumnIndexOrThrow(_cursor, "cc");
          final int _cursorIndexOfRecipientName = CursorUtil.getColumnIndexOrThrow(_cursor, "reciever_name");
          final int _cursorIndexOfRecipientMail = CursorUtil.getColumnIndexOrThrow(_cursor, "reciever_mail");
          final int _cursorIndexOfReceivedDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "recieved_date");
          final int _cursorIndexOfSentDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "sent_date");
          final int _cursorIndexOfHasAttachment = CursorUtil.getColumnIndexOrThrow(_cursor, "has_attachment");
          final int _cursorIndexOfBodyContent = CursorUtil.getColumnIndexOrThrow(_cursor, "body");
          final int _cursorIndexOfBodyType = CursorUtil.getColumnIndexOrThrow(_cursor, "body_type");
          final int _cursorIndexOfAnswered = CursorUtil.getColumnIndexOrThrow(_cursor, "answered");
          final int _cursorIndexOfArchived = CursorUtil.getColumnIndexOrThrow(_cursor, "archived");
          final int _cursorIndexOfConfirmed = CursorUtil.getColumnIndexOrThrow(_cursor, "confirmed");
          final int _cursorIndexOfConfirmationRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "confirmation_required");
          final int _cursorIndexOfDocument = CursorUtil.getColumnIndexOrThrow(_cursor, "document");
          final int _cursorIndexOfRead = CursorUtil.getColumnIndexOrThrow(_cursor, "read");
          final int _cursorIndexOfInbox = CursorUtil.getColumnIndexOrThrow(_cursor, "inbox");
          final int _cursorIndexOfOutbox = CursorUtil.getColumnIndexOrThrow(_cursor, "outbox");
          final int _cursorIndexOfMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "message_id");
          final int _cursorIndexOfOwner = CursorUtil.getColumnIndexOrThrow(_cursor, "owner");
          final int _cursorIndexOfSender = CursorUtil.getColumnIndexOrThrow(_cursor, "sender");
          final int _cursorIndexOfSenderMail = CursorUtil.getColumnIndexOrThrow(_cursor, "sender_mail");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfStatusText = CursorUtil.getColumnIndexOrThrow(_cursor, "status_text");
          final int _cursorIndexOfImportance = CursorUtil.getColumnIndexOrThrow(_cursor, "importance");
          final int _cursorIndexOfRestore = CursorUtil.getColumnIndexOrThrow(_cursor, "restore");
          final int _cursorIndexOfResourcePath = CursorUtil.getColumnIndexOrThrow(_cursor, "resource_path");
          final int _cursorIndexOfEditResourcePath = CursorUtil.getColumnIndexOrThrow(_cursor, "edit_resource_path");
          final int _cursorIndexOfOrigin = CursorUtil.getColumnIndexOrThrow(_cursor, "origin");
          final int _cursorIndexOfHtml = CursorUtil.getColumnIndexOrThrow(_cursor, "is_html");
          final int _cursorIndexOfTemporary = CursorUtil.getColumnIndexOrThrow(_cursor, "is_temporary");
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
          // Stays null when the cursor has no row, which the check after the if turns into an
          // error.
          final MessageEntity _result;
          // Only the first row is read; any further row is ignored, though LIMIT 1 already rules
          // one out.
          if(_cursor.moveToFirst()) {
            final int _tmpRowId;
            // id is read with getInt and passed as the entity's int id.
            _tmpRowId = _cursor.getInt(_cursorIndexOfRowId);
            final String _tmpSubjectText;
            if (_cursor.isNull(_cursorIndexOfSubjectText)) {
              _tmpSubjectText = null;
            } else {
              _tmpSubjectText = _cursor.getString(_cursorIndexOfSubjectText);
            }
            final String _tmpCc;
            if (_cursor.isNull(_cursorIndexOfCc)) {
              _tmpCc = null;
            } else {
              _tmpCc = _cursor.getString(_cursorIndexOfCc);
            }
            final String _tmpRecipientName;
            if (_cursor.isNull(_cursorIndexOfRecipientName)) {
              _tmpRecipientName = null;
            } else {
              _tmpRecipientName = _cursor.getString(_cursorIndexOfRecipientName);
            }
            final String _tmpRecipientMail;
            if (_cursor.isNull(_cursorIndexOfRecipientMail)) {
              _tmpRecipientMail = null;
            } else {
              _tmpRecipientMail = _cursor.getString(_cursorIndexOfRecipientMail);
            }
            // A NULL date column yields a null Long, which is handed to fromTimestamp; the
            // converter decides what a missing timestamp becomes.
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfReceivedDateTime)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfReceivedDateTime);
            }
            final java.time.ZonedDateTime _tmpReceivedDateTime;
            // The received date goes through the same converter that wrote it, so a stored Long
            // reads back as the ZonedDateTime that produced it.
            _tmpReceivedDateTime = dateConverter.fromTimestamp(_tmp);
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfSentDateTime)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfSentDateTime);
            }
            final java.time.ZonedDateTime _tmpSentDateTime;
            _tmpSentDateTime = dateConverter.fromTimestamp(_tmp_1);
            // Boolean columns come back as integers and any nonzero value reads as true; 1 or 2
            // give true, 0 gives false.
            final boolean _tmpHasAttachment;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfHasAttachment);
            _tmpHasAttachment = _tmp_2 != 0;
            final String _tmpBodyContent;
            if (_cursor.isNull(_cursorIndexOfBodyContent)) {
              _tmpBodyContent = null;
            } else {
              _tmpBodyContent = _cursor.getString(_cursorIndexOfBodyContent);
            }
            final String _tmpBodyType;
            if (_cursor.isNull(_cursorIndexOfBodyType)) {
              _tmpBodyType = null;
            } else {
              _tmpBodyType = _cursor.getString(_cursorIndexOfBodyType);
            }
            final boolean _tmpAnswered;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfAnswered);
            _tmpAnswered = _tmp_3 != 0;
            final boolean _tmpArchived;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfArchived);
            _tmpArchived = _tmp_4 != 0;
            final boolean _tmpConfirmed;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfConfirmed);
            _tmpConfirmed = _tmp_5 != 0;
            final boolean _tmpConfirmationRequired;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfConfirmationRequired);
            _tmpConfirmationRequired = _tmp_6 != 0;
            final boolean _tmpDocument;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfDocument);
            _tmpDocument = _tmp_7 != 0;
            final boolean _tmpRead;
            final int _tmp_8;
            _tmp_8 = _cursor.getInt(_cursorIndexOfRead);
            _tmpRead = _tmp_8 != 0;
            final boolean _tmpInbox;
            final int _tmp_9;
            _tmp_9 = _cursor.getInt(_cursorIndexOfInbox);
            _tmpInbox = _tmp_9 != 0;
            final boolean _tmpOutbox;
            final int _tmp_10;
            _tmp_10 = _cursor.getInt(_cursorIndexOfOutbox);
            _tmpOutbox = _tmp_10 != 0;
            final String _tmpMessageId;
            if (_cursor.isNull(_cursorIndexOfMessageId)) {
              _tmpMessageId = null;
            } else {
              _tmpMessageId = _cursor.getString(_cursorIndexOfMessageId);
            }
            final String _tmpOwner;
            if (_cursor.isNull(_cursorIndexOfOwner)) {
              _tmpOwner = null;
            } else {
              _tmpOwner = _cursor.getString(_cursorIndexOfOwner);
            }
            final String _tmpSender;
            if (_cursor.isNull(_cursorIndexOfSender)) {
              _tmpSender = null;
            } else {
              _tmpSender = _cursor.getString(_cursorIndexOfSender);
            }
            final String _tmpSenderMail;
            if (_cursor.isNull(_cursorIndexOfSenderMail)) {
              _tmpSenderMail = null;
            } else {
              _tmpSenderMail = _cursor.getString(_cursorIndexOfSenderMail);
            }
            // status is read with getShort into a boxed Short, so a NULL column stays null instead
            // of becoming 0.
            final Short _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getShort(_cursorIndexOfStatus);
            }
            final String _tmpStatusText;
            if (_cursor.isNull(_cursorIndexOfStatusText)) {
              _tmpStatusText = null;
            } else {
              _tmpStatusText = _cursor.getString(_cursorIndexOfStatusText);
            }
            final String _tmpImportance;
            if (_cursor.isNull(_cursorIndexOfImportance)) {
              _tmpImportance = null;
            } else {
              _tmpImportance = _cursor.getString(_cursorIndexOfImportance);
            }
            final boolean _tmpRestore;
            final int _tmp_11;
            _tmp_11 = _cursor.getInt(_cursorIndexOfRestore);
            _tmpRestore = _tmp_11 != 0;
            final String _tmpResourcePath;
            if (_cursor.isNull(_cursorIndexOfResourcePath)) {
              _tmpResourcePath = null;
            } else {
              _tmpResourcePath = _cursor.getString(_cursorIndexOfResourcePath);
            }
            final String _tmpEditResourcePath;
            if (_cursor.isNull(_cursorIndexOfEditResourcePath)) {
              _tmpEditResourcePath = null;
            } else {
              _tmpEditResourcePath = _cursor.getString(_cursorIndexOfEditResourcePath);
            }
            final String _tmpOrigin;
            if (_cursor.isNull(_cursorIndexOfOrigin)) {
              _tmpOrigin = null;
            } else {
              _tmpOrigin = _cursor.getString(_cursorIndexOfOrigin);
            }
            final boolean _tmpHtml;
            final int _tmp_12;
            _tmp_12 = _cursor.getInt(_cursorIndexOfHtml);
            _tmpHtml = _tmp_12 != 0;
            final boolean _tmpTemporary;
            final int _tmp_13;
            _tmp_13 = _cursor.getInt(_cursorIndexOfTemporary);
            _tmpTemporary = _tmp_13 != 0;
            // categoryId keeps NULL as null through a boxed Integer, the same way it was bound.
            final Integer _tmpCategoryId;
            if (_cursor.isNull(_cursorIndexOfCategoryId)) {
              _tmpCategoryId = null;
            } else {
              _tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
            }
            // The 32 values go to the constructor in table column order. Many neighbouring
            // parameters share the type String or boolean, so the compiler cannot catch two of
            // them being swapped; the order must be kept in step with MessageEntity's constructor.
            _result = new MessageEntity(_tmpRowId,_tmpSubjectText,_tmpCc,_tmpRecipientName,_tmpRecipientMail,_tmpReceivedDateTime,_tmpSentDateTime,_tmpHasAttachment,_tmpBodyContent,_tmpBodyType,_tmpAnswered,_tmpArchived,_tmpConfirmed,_tmpConfirmationRequired,_tmpDocument,_tmpRead,_tmpInbox,_tmpOutbox,_tmpMessageId,_tmpOwner,_tmpSender,_tmpSenderMail,_tmpStatus,_tmpStatusText,_tmpImportance,_tmpRestore,_tmpResourcePath,_tmpEditResourcePath,_tmpOrigin,_tmpHtml,_tmpTemporary,_tmpCategoryId);
          } else {
            _result = null;
          }
          // A Single cannot complete without a value, so an empty result becomes
          // EmptyResultSetException; its message carries the SQL text.
          if(_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          // The cursor is closed on every path, including a failed column lookup.
          _cursor.close();
        }
      }

      // The pooled query is released only when this callable is finalized by the garbage
      // collector, so the same Single can be subscribed more than once while it is still
      // reachable.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Unlike the delete methods, the placeholders are built and the ids bound here, when the method
  // is called, not when the Single runs; later changes to the list do not affect the query.
  @Override
  public Single<List<MessageEntity>> getByIds(final List<String> messageIds) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM mailbox_message WHERE message_id IN (");
    // The argument count equals the list size. An empty list gives IN (), and the Single then
    // emits an empty list.
    final int _inputSize = messageIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The ids are the query's only arguments, so the count is the list size.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // A null id binds NULL and matches no row. Duplicate ids do not duplicate results, since IN
    // only tests membership.
    for (String _item : messageIds) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // Results come in whatever order SQLite returns them; there is no ORDER BY, so they need not
    // follow the order of messageIds.
    return RxRoom.createSingle(new Callable<List<MessageEntity>>() {
      @Override
      public List<MessageEntity> call() throws Exception {
        // Each subscription runs the query again against the current table contents with the same
        // bound ids.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfRowId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfSubjectText = CursorUtil.getColumnIndexOrThrow(_cursor, "subject");
          final int _cursorIndexOfCc = CursorUtil.getColumnIndexOrThrow(_cursor, "cc");
          final int _cursorIndexOfRecipientName = CursorUtil.getColumnIndexOrThrow(_cursor, "reciever_name");
          final int _cursorIndexOfRecipientMail = CursorUtil.getColumnIndexOrThrow(_cursor, "reciever_mail");
          final int _cursorIndexOfReceivedDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "recieved_date");
          final int _cursorIndexOfSentDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "sent_date");
          final int _cursorIndexOfHasAttachment = CursorUtil.getColumnIndexOrThrow(_cursor, "has_attachment");
          final int _cursorIndexOfBodyContent = CursorUtil.getColumnIndexOrThrow(_cursor, "body");
          final int _cursorIndexOfBodyType = CursorUtil.getColumnIndexOrThrow(_cursor, "body_type");
          final int _cursorIndexOfAnswered = CursorUtil.getColumnIndexOrThrow(_cursor, "answered");
          final int _cursorIndexOfArchived = CursorUtil.getColumnIndexOrThrow(_cursor, "archived");
          final int _cursorIndexOfConfirmed = CursorUtil.getColumnIndexOrThrow(_cursor, "confirmed");
          final int _cursorIndexOfConfirmationRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "confirmation_required");
          final int _cursorIndexOfDocument = CursorUtil.getColumnIndexOrThrow(_cursor, "document");
          final int _cursorIndexOfRead = CursorUtil.getColumnIndexOrThrow(_cursor, "read");
          final int _cursorIndexOfInbox = CursorUtil.getColumnIndexOrThrow(_cursor, "inbox");
          final int _cursorIndexOfOutbox = CursorUtil.getColumnIndexOrThrow(_cursor, "outbox");
          final int _cursorIndexOfMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "message_id");
          final int _cursorIndexOfOwner = CursorUtil.getColumnIndexOrThrow(_cursor, "owner");
          final int _cursorIndexOfSender = CursorUtil.getColumnIndexOrThrow(_cursor, "sender");
          final int _cursorIndexOfSenderMail = CursorUtil.getColumnIndexOrThrow(_cursor, "sender_mail");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfStatusText = CursorUtil.getColumnIndexOrThrow(_cursor, "status_text");
          final int _cursorIndexOfImportance = CursorUtil.getColumnIndexOrThrow(_cursor, "importance");
          final int _cursorIndexOfRestore = CursorUtil.getColumnIndexOrThrow(_cursor, "restore");
          final int _cursorIndexOfResourcePath = CursorUtil.getColumnIndexOrThrow(_cursor, "resource_path");
          final int _cursorIndexOfEditResourcePath = CursorUtil.getColumnIndexOrThrow(_cursor, "edit_resource_path");
          final int _cursorIndexOfOrigin = CursorUtil.getColumnIndexOrThrow(_cursor, "origin");
          final int _cursorIndexOfHtml = CursorUtil.getColumnIndexOrThrow(_cursor, "is_html");
          final int _cursorIndexOfTemporary = CursorUtil.getColumnIndexOrThrow(_cursor, "is_temporary");
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
          // Sized to the row count up front. An empty cursor gives an empty list rather than an
          // error, in contrast to getById.
          final List<MessageEntity> _result = new ArrayList<MessageEntity>(_cursor.getCount());
          // Each row becomes one entity through the same column mapping as getById.
          while(_cursor.moveToNext()) {
            final MessageEntity _item_1;
            final int _tmpRowId;
            _tmpRowId = _cursor.getInt(_cursorIndexOfRowId);
            final String _tmpSubjectText;
            if (_cursor.isNull(_cursorIndexOfSubjectText)) {
              _tmpSubjectText = null;
            } else {
              _tmpSubjectText = _cursor.getString(_cursorIndexOfSubjectText);
            }
            final String _tmpCc;
            if (_cursor.isNull(_cursorIndexOfCc)) {
              _tmpCc = null;
            } else {
              _tmpCc = _cursor.getString(_cursorIndexOfCc);
            }
            final String _tmpRecipientName;
            if (_cursor.isNull(_cursorIndexOfRecipientName)) {
              _tmpRecipientName = null;
            } else {
              _tmpRecipientName = _cursor.getString(_cursorIndexOfRecipientName);
            }
            final String _tmpRecipientMail;
            if (_cursor.isNull(_cursorIndexOfRecipientMail)) {
              _tmpRecipientMail = null;
            } else {
              _tmpRecipientMail = _cursor.getString(_cursorIndexOfRecipientMail);
            }
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfReceivedDateTime)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfReceivedDateTime);
            }
            final java.time.ZonedDateTime _tmpReceivedDateTime;
            // Dates are rebuilt from the stored Long with the shared converter, as in getById.
            _tmpReceivedDateTime = dateConverter.fromTimestamp(_tmp);
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfSentDateTime)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfSentDateTime);
            }
            final java.time.ZonedDateTime _tmpSentDateTime;
            _tmpSentDateTime = dateConverter.fromTimestamp(_tmp_1);
            final boolean _tmpHasAttachment;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfHasAttachment);
            _tmpHasAttachment = _tmp_2 != 0;
            final String _tmpBodyContent;
            if (_cursor.isNull(_cursorIndexOfBodyContent)) {
              _tmpBodyContent = null;
            } else {
              _tmpBodyContent = _cursor.getString(_cursorIndexOfBodyContent);
            }
            final String _tmpBodyType;
            if (_cursor.isNull(_cursorIndexOfBodyType)) {
              _tmpBodyType = null;
            } else {
              _tmpBodyType = _cursor.getString(_cursorIndexOfBodyType);
            }
            final boolean _tmpAnswered;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfAnswered);
            _tmpAnswered = _tmp_3 != 0;
            final boolean _tmpArchived;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfArchived);
            _tmpArchived = _tmp_4 != 0;
            final boolean _tmpConfirmed;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfConfirmed);
            _tmpConfirmed = _tmp_5 != 0;
            final boolean _tmpConfirmationRequired;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfConfirmationRequired);
            _tmpConfirmationRequired = _tmp_6 != 0;
            final boolean _tmpDocument;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfDocument);
            _tmpDocument = _tmp_7 != 0;
            final boolean _tmpRead;
            final int _tmp_8;
            _tmp_8 = _cursor.getInt(_cursorIndexOfRead);
            _tmpRead = _tmp_8 != 0;
            final boolean _tmpInbox;
            final int _tmp_9;
            _tmp_9 = _cursor.getInt(_cursorIndexOfInbox);
            _tmpInbox = _tmp_9 != 0;
            final boolean _tmpOutbox;
            final int _tmp_10;
            _tmp_10 = _cursor.getInt(_cursorIndexOfOutbox);
            _tmpOutbox = _tmp_10 != 0;
            final String _tmpMessageId;
            if (_cursor.isNull(_cursorIndexOfMessageId)) {
              _tmpMessageId = null;
            } else {
              _tmpMessageId = _cursor.getString(_cursorIndexOfMessageId);
            }
            final String _tmpOwner;
            if (_cursor.isNull(_cursorIndexOfOwner)) {
              _tmpOwner = null;
            } else {
              _tmpOwner = _cursor.getString(_cursorIndexOfOwner);
            }
            final String _tmpSender;
            if (_cursor.isNull(_cursorIndexOfSender)) {
              _tmpSender = null;
            } else {
              _tmpSender = _cursor.getString(_cursorIndexOfSender);
            }
            final String _tmpSenderMail;
            if (_cursor.isNull(_cursorIndexOfSenderMail)) {
              _tmpSenderMail = null;
            } else {
              _tmpSenderMail = _cursor.getString(_cursorIndexOfSenderMail);
            }
            // status again uses a boxed Short so NULL survives the read.
            final Short _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getShort(_cursorIndexOfStatus);
            }
            final String _tmpStatusText;
            if (_cursor.isNull(_cursorIndexOfStatusText)) {
              _tmpStatusText = null;
            } else {
              _tmpStatusText = _cursor.getString(_cursorIndexOfStatusText);
            }
            final String _tmpImportance;
            if (_cursor.isNull(_cursorIndexOfImportance)) {
              _tmpImportance = null;
            } else {
              _tmpImportance = _cursor.getString(_cursorIndexOfImportance);
            }
            final boolean _tmpRestore;
            final int _tmp_11;
            _tmp_11 = _cursor.getInt(_cursorIndexOfRestore);
            _tmpRestore = _tmp_11 != 0;
            final String _tmpResourcePath;
            if (_cursor.isNull(_cursorIndexOfResourcePath)) {
              _tmpResourcePath = null;
            } else {
              _tmpResourcePath = _cursor.getString(_cursorIndexOfResourcePath);
            }
            final String _tmpEditResourcePath;
            if (_cursor.isNull(_cursorIndexOfEditResourcePath)) {
              _tmpEditResourcePath = null;
            } else {
              _tmpEditResourcePath = _cursor.getString(_cursorIndexOfEditResourcePath);
            }
            final String _tmpOrigin;
            if (_cursor.isNull(_cursorIndexOfOrigin)) {
              _tmpOrigin = null;
            } else {
              _tmpOrigin = _cursor.getString(_cursorIndexOfOrigin);
            }
            final boolean _tmpHtml;
            final int _tmp_12;
            _tmp_12 = _cursor.getInt(_cursorIndexOfHtml);
            _tmpHtml = _tmp_12 != 0;
            final boolean _tmpTemporary;
            final int _tmp_13;
            _tmp_13 = _cursor.getInt(_cursorIndexOfTemporary);
            _tmpTemporary = _tmp_13 != 0;
            final Integer _tmpCategoryId;
            if (_cursor.isNull(_cursorIndexOfCategoryId)) {
              _tmpCategoryId = null;
            } else {
              _tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
            }
            // Constructor arguments follow the same column order as in getById and must change
            // together with it.
            _item_1 = new MessageEntity(_tmpRowId,_tmpSubjectText,_tmpCc,_tmpRecipientName,_tmpRecipientMail,_tmpReceivedDateTime,_tmpSentDateTime,_tmpHasAttachment,_tmpBodyContent,_tmpBodyType,_tmpAnswered,_tmpArchived,_tmpConfirmed,_tmpConfirmationRequired,_tmpDocument,_tmpRead,_tmpInbox,_tmpOutbox,_tmpMessageId,_tmpOwner,_tmpSender,_tmpSenderMail,_tmpStatus,_tmpStatusText,_tmpImportance,_tmpRestore,_tmpResourcePath,_tmpEditResourcePath,_tmpOrigin,_tmpHtml,_tmpTemporary,_tmpCategoryId);
            _result.add(_item_1);
          }
          // Rows that matched none of the ids simply do not appear; the method reports no missing
          // ids.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Returns the pooled query only when the callable is collected, which keeps the Single
      // reusable until then.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Returns LiveData that runs the inbox query off the main thread while observed and runs it
  // again whenever mailbox_message is reported changed, for example after any write method above
  // commits.
  @Override
  public LiveData<List<MessageEntity>> getInboxMessages() {
    // Uses the same filter as deleteInboxExcept. Example: a row with archived = 1, restore = 1 and
    // origin = 'I' shows here and in getArchivedMessages at once; with origin = 'O' it shows in
    // the outbox list instead. ORDER BY sent_date DESC sorts by the stored Long, newest first, and
    // SQLite places NULL sent_date rows last because NULL sorts below every value.
    final String _sql = "SELECT * FROM mailbox_message WHERE (inbox = 1 AND archived = 0 AND outbox = 0) OR (archived = 1 AND restore = 1 AND origin = 'I') ORDER BY sent_date DESC";
    // No arguments to bind; the pooled query lives as long as the callable, which the LiveData
    // keeps for every run.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table array is what the invalidation tracker watches; a query reading another table
    // would need that table listed here to refresh. false means the query is not wrapped in a
    // transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"mailbox_message"}, false, new Callable<List<MessageEntity>>() {
      @Override
      public List<MessageEntity> call() throws Exception {
        // A new cursor is opened on every run, so each emission reflects the table at that moment.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfRowId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfSubjectText = CursorUtil.getColumnIndexOrThrow(_cursor, "subject");
          final int _cursorIndexOfCc = CursorUtil.getColumnIndexOrThrow(_cursor, "cc");
          final int _cursorIndexOfRecipientName = CursorUtil.getColumnIndexOrThrow(_cursor, "reciever_name");
          final int _cursorIndexOfRecipientMail = CursorUtil.getColumnIndexOrThrow(_cursor, "reciever_mail");
          final int _cursorIndexOfReceivedDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "recieved_date");
          final int _cursorIndexOfSentDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "sent_date");
          final int _cursorIndexOfHasAttachment = CursorUtil.getColumnIndexOrThrow(_cursor, "has_attachment");
          final int _cursorIndexOfBodyContent = CursorUtil.getColumnIndexOrThrow(_cursor, "body");
          final int _cursorIndexOfBodyType = CursorUtil.getColumnIndexOrThrow(_cursor, "body_type");
          final int _cursorIndexOfAnswered = CursorUtil.getColumnIndexOrThrow(_cursor, "answered");
          final int _cursorIndexOfArchived = CursorUtil.getColumnIndexOrThrow(_cursor, "archived");
          final int _cursorIndexOfConfirmed = CursorUtil.getColumnIndexOrThrow(_cursor, "confirmed");
          final int _cursorIndexOfConfirmationRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "confirmation_required");
          final int _cursorIndexOfDocument = CursorUtil.getColumnIndexOrThrow(_cursor, "document");
          final int _cursorIndexOfRead = CursorUtil.getColumnIndexOrThrow(_cursor, "read");
          final int _cursorIndexOfInbox = CursorUtil.getColumnIndexOrThrow(_cursor, "inbox");
          final int _cursorIndexOfOutbox = CursorUtil.getColumnIndexOrThrow(_cursor, "outbox");
          final int _cursorIndexOfMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "message_id");
          final int _cursorIndexOfOwner = CursorUtil.getColumnIndexOrThrow(_cursor, "owner");
          final int _cursorIndexOfSender = CursorUtil.getColumnIndexOrThrow(_cursor, "sender");
          final int _cursorIndexOfSenderMail = CursorUtil.getColumnIndexOrThrow(_cursor, "sender_mail");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfStatusText = CursorUtil.getColumnIndexOrThrow(_cursor, "status_text");
          final int _cursorIndexOfImportance = CursorUtil.getColumnIndexOrThrow(_cursor, "importance");
          final int _cursorIndexOfRestore = CursorUtil.getColumnIndexOrThrow(_cursor, "restore");
          final int _cursorIndexOfResourcePath = CursorUtil.getColumnIndexOrThrow(_cursor, "resource_path");
          final int _cursorIndexOfEditResourcePath = CursorUtil.getColumnIndexOrThrow(_cursor, "edit_resource_path");
          final int _cursorIndexOfOrigin = CursorUtil.getColumnIndexOrThrow(_cursor, "origin");
          final int _cursorIndexOfHtml = CursorUtil.getColumnIndexOrThrow(_cursor, "is_html");
          final int _cursorIndexOfTemporary = CursorUtil.getColumnIndexOrThrow(_cursor, "is_temporary");
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
          // A fresh list is built on each run, so observers receive a new list object rather than
          // a changed one.
          final List<MessageEntity> _result = new ArrayList<MessageEntity>(_cursor.getCount());
          // An empty table or no matching rows gives an empty list, not null.
          while(_cursor.moveToNext()) {
            final MessageEntity _item;
            final int _tmpRowId;
            _tmpRowId = _cursor.getInt(_cursorIndexOfRowId);
            final String _tmpSubjectText;
            if (_cursor.isNull(_cursorIndexOfSubjectText)) {
              _tmpSubjectText = null;
            } else {
              _tmpSubjectText = _cursor.getString(_cursorIndexOfSubjectText);
            }
            final String _tmpCc;
            if (_cursor.isNull(_cursorIndexOfCc)) {
              _tmpCc = null;
            } else {
              _tmpCc = _cursor.getString(_cursorIndexOfCc);
            }
            final String _tmpRecipientName;
            if (_cursor.isNull(_cursorIndexOfRecipientName)) {
              _tmpRecipientName = null;
            } else {
              _tmpRecipientName = _cursor.getString(_cursorIndexOfRecipientName);
            }
            final String _tmpRecipientMail;
            if (_cursor.isNull(_cursorIndexOfRecipientMail)) {
              _tmpRecipientMail = null;
            } else {
              _tmpRecipientMail = _cursor.getString(_cursorIndexOfRecipientMail);
            }
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfReceivedDateTime)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfReceivedDateTime);
            }
            final java.time.ZonedDateTime _tmpReceivedDateTime;
            _tmpReceivedDateTime = dateConverter.fromTimestamp(_tmp);
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfSentDateTime)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfSentDateTime);
            }
            final java.time.ZonedDateTime _tmpSentDateTime;
            _tmpSentDateTime = dateConverter.fromTimestamp(_tmp_1);
            final boolean _tmpHasAttachment;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfHasAttachment);
            _tmpHasAttachment = _tmp_2 != 0;
            final String _tmpBodyContent;
            if (_cursor.isNull(_cursorIndexOfBodyContent)) {
              _tmpBodyContent = null;
            } else {
              _tmpBodyContent = _cursor.getString(_cursorIndexOfBodyContent);
            }
            final String _tmpBodyType;
            if (_cursor.isNull(_cursorIndexOfBodyType)) {
              _tmpBodyType = null;
            } else {
              _tmpBodyType = _cursor.getString(_cursorIndexOfBodyType);
            }
            final boolean _tmpAnswered;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfAnswered);
            _tmpAnswered = _tmp_3 != 0;
            final boolean _tmpArchived;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfArchived);
            _tmpArchived = _tmp_4 != 0;
            final boolean _tmpConfirmed;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfConfirmed);
            _tmpConfirmed = _tmp_5 != 0;
            final boolean _tmpConfirmationRequired;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfConfirmationRequired);
            _tmpConfirmationRequired = _tmp_6 != 0;
            final boolean _tmpDocument;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfDocument);
            _tmpDocument = _tmp_7 != 0;
            final boolean _tmpRead;
            final int _tmp_8;
            _tmp_8 = _cursor.getInt(_cursorIndexOfRead);
            _tmpRead = _tmp_8 != 0;
            final boolean _tmpInbox;
            final int _tmp_9;
            _tmp_9 = _cursor.getInt(_cursorIndexOfInbox);
            _tmpInbox = _tmp_9 != 0;
            final boolean _tmpOutbox;
            final int _tmp_10;
            _tmp_10 = _cursor.getInt(_cursorIndexOfOutbox);
            _tmpOutbox = _tmp_10 != 0;
            final String _tmpMessageId;
            if (_cursor.isNull(_cursorIndexOfMessageId)) {
              _tmpMessageId = null;
            } else {
              _tmpMessageId = _cursor.getString(_cursorIndexOfMessageId);
            }
            final String _tmpOwner;
            if (_cursor.isNull(_cursorIndexOfOwner)) {
              _tmpOwner = null;
            } else {
              _tmpOwner = _cursor.getString(_cursorIndexOfOwner);
            }
            final String _tmpSender;
            if (_cursor.isNull(_cursorIndexOfSender)) {
              _tmpSender = null;
            } else {
              _tmpSender = _cursor.getString(_cursorIndexOfSender);
            }
            final String _tmpSenderMail;
            if (_cursor.isNull(_cursorIndexOfSenderMail)) {
              _tmpSenderMail = null;
            } else {
              _tmpSenderMail = _cursor.getString(_cursorIndexOfSenderMail);
            }
            final Short _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getShort(_cursorIndexOfStatus);
            }
            final String _tmpStatusText;
            if (_cursor.isNull(_cursorIndexOfStatusText)) {
              _tmpStatusText = null;
            } else {
              _tmpStatusText = _cursor.getString(_cursorIndexOfStatusText);
            }
            final String _tmpImportance;
            if (_cursor.isNull(_cursorIndexOfImportance)) {
              _tmpImportance = null;
            } else {
              _tmpImportance = _cursor.getString(_cursorIndexOfImportance);
            }
            final boolean _tmpRestore;
            final int _tmp_11;
            _tmp_11 = _cursor.getInt(_cursorIndexOfRestore);
            _tmpRestore = _tmp_11 != 0;
            final String _tmpResourcePath;
            if (_cursor.isNull(_cursorIndexOfResourcePath)) {
              _tmpResourcePath = null;
            } else {
              _tmpResourcePath = _cursor.getString(_cursorIndexOfResourcePath);
            }
            final String _tmpEditResourcePath;
            if (_cursor.isNull(_cursorIndexOfEditResourcePath)) {
              _tmpEditResourcePath = null;
            } else {
              _tmpEditResourcePath = _cursor.getString(_cursorIndexOfEditResourcePath);
            }
            final String _tmpOrigin;
            if (_cursor.isNull(_cursorIndexOfOrigin)) {
              _tmpOrigin = null;
            } else {
              _tmpOrigin = _cursor.getString(_cursorIndexOfOrigin);
            }
            final boolean _tmpHtml;
            final int _tmp_12;
            _tmp_12 = _cursor.getInt(_cursorIndexOfHtml);
            _tmpHtml = _tmp_12 != 0;
            final boolean _tmpTemporary;
            final int _tmp_13;
            _tmp_13 = _cursor.getInt(_cursorIndexOfTemporary);
            _tmpTemporary = _tmp_13 != 0;
            final Integer _tmpCategoryId;
            if (_cursor.isNull(_cursorIndexOfCategoryId)) {
              _tmpCategoryId = null;
            } else {
              _tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
            }
            // Each row's values reach the constructor in the same column order used by the other
            // readers.
            _item = new MessageEntity(_tmpRowId,_tmpSubjectText,_tmpCc,_tmpRecipientName,_tmpRecipientMail,_tmpReceivedDateTime,_tmpSentDateTime,_tmpHasAttachment,_tmpBodyContent,_tmpBodyType,_tmpAnswered,_tmpArchived,_tmpConfirmed,_tmpConfirmationRequired,_tmpDocument,_tmpRead,_tmpInbox,_tmpOutbox,_tmpMessageId,_tmpOwner,_tmpSender,_tmpSenderMail,_tmpStatus,_tmpStatusText,_tmpImportance,_tmpRestore,_tmpResourcePath,_tmpEditResourcePath,_tmpOrigin,_tmpHtml,_tmpTemporary,_tmpCategoryId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The pooled query is released when the LiveData's callable is finalized.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Lists every archived row, including those also shown in the inbox or outbox lists through
  // restore; it covers exactly the set deleteArchivedExcept trims.
  @Override
  public LiveData<List<MessageEntity>> getArchivedMessages() {
    // Only archived = 1 is tested; restore and origin play no part here, and newest sent_date
    // comes first.
    final String _sql = "SELECT * FROM mailbox_message WHERE archived = 1 ORDER BY sent_date DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Watches the same single table, so any insert, update or delete on mailbox_message refreshes
    // this list too.
    return __db.getInvalidationTracker().createLiveData(new String[]{"mailbox_message"}, false, new Callable<List<MessageEntity>>() {
      @Override
      public List<MessageEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfRowId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfSubjectText = CursorUtil.getColumnIndexOrThrow(_cursor, "subject");
          final int _cursorIndexOfCc = CursorUtil.getColumnIndexOrThrow(_cursor, "cc");
          final int _cursorIndexOfRecipientName = CursorUtil.getColumnIndexOrThrow(_cursor, "reciever_name");
          final int _cursorIndexOfRecipientMail = CursorUtil.getColumnIndexOrThrow(_cursor, "reciever_mail");
          final int _cursorIndexOfReceivedDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "recieved_date");
          final int _cursorIndexOfSentDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "sent_date");
          final int _cursorIndexOfHasAttachment = CursorUtil.getColumnIndexOrThrow(_cursor, "has_attachment");
          final int _cursorIndexOfBodyContent = CursorUtil.getColumnIndexOrThrow(_cursor, "body");
          final int _cursorIndexOfBodyType = CursorUtil.getColumnIndexOrThrow(_cursor, "body_type");
          final int _cursorIndexOfAnswered = CursorUtil.getColumnIndexOrThrow(_cursor, "answered");
          final int _cursorIndexOfArchived = CursorUtil.getColumnIndexOrThrow(_cursor, "archived");
          final int _cursorIndexOfConfirmed = CursorUtil.getColumnIndexOrThrow(_cursor, "confirmed");
          final int _cursorIndexOfConfirmationRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "confirmation_required");
          final int _cursorIndexOfDocument = CursorUtil.getColumnIndexOrThrow(_cursor, "document");
          final int _cursorIndexOfRead = CursorUtil.getColumnIndexOrThrow(_cursor, "read");
          final int _cursorIndexOfInbox = CursorUtil.getColumnIndexOrThrow(_cursor, "inbox");
          final int _cursorIndexOfOutbox = CursorUtil.getColumnIndexOrThrow(_cursor, "outbox");
          final int _cursorIndexOfMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "message_id");
          final int _cursorIndexOfOwner = CursorUtil.getColumnIndexOrThrow(_cursor, "owner");
          final int _cursorIndexOfSender = CursorUtil.getColumnIndexOrThrow(_cursor, "sender");
          final int _cursorIndexOfSenderMail = CursorUtil.getColumnIndexOrThrow(_cursor, "sender_mail");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfStatusText = CursorUtil.getColumnIndexOrThrow(_cursor, "status_text");
          final int _cursorIndexOfImportance = CursorUtil.getColumnIndexOrThrow(_cursor, "importance");
          final int _cursorIndexOfRestore = CursorUtil.getColumnIndexOrThrow(_cursor, "restore");
          final int _cursorIndexOfResourcePath = CursorUtil.getColumnIndexOrThrow(_cursor, "resource_path");
          final int _cursorIndexOfEditResourcePath = CursorUtil.getColumnIndexOrThrow(_cursor, "edit_resource_path");
          final int _cursorIndexOfOrigin = CursorUtil.getColumnIndexOrThrow(_cursor, "origin");
          final int _cursorIndexOfHtml = CursorUtil.getColumnIndexOrThrow(_cursor, "is_html");
          final int _cursorIndexOfTemporary = CursorUtil.getColumnIndexOrThrow(_cursor, "is_temporary");
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
          // Sized to the cursor's row count; no rows gives an empty list.
          final List<MessageEntity> _result = new ArrayList<MessageEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final MessageEntity _item;
            final int _tmpRowId;
            _tmpRowId = _cursor.getInt(_cursorIndexOfRowId);
            final String _tmpSubjectText;
            if (_cursor.isNull(_cursorIndexOfSubjectText)) {
              _tmpSubjectText = null;
            } else {
              _tmpSubjectText = _cursor.getString(_cursorIndexOfSubjectText);
            }
            final String _tmpCc;
            if (_cursor.isNull(_cursorIndexOfCc)) {
              _tmpCc = null;
            } else {
              _tmpCc = _cursor.getString(_cursorIndexOfCc);
            }
            final String _tmpRecipientName;
            if (_cursor.isNull(_cursorIndexOfRecipientName)) {
              _tmpRecipientName = null;
            } else {
              _tmpRecipientName = _cursor.getString(_cursorIndexOfRecipientName);
            }
            final String _tmpRecipientMail;
            if (_cursor.isNull(_cursorIndexOfRecipientMail)) {
              _tmpRecipientMail = null;
            } else {
              _tmpRecipientMail = _cursor.getString(_cursorIndexOfRecipientMail);
            }
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfReceivedDateTime)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfReceivedDateTime);
            }
            final java.time.ZonedDateTime _tmpReceivedDateTime;
            // A null stored timestamp is passed to the converter as null, as in the other readers.
            _tmpReceivedDateTime = dateConverter.fromTimestamp(_tmp);
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfSentDateTime)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfSentDateTime);
            }
            final java.time.ZonedDateTime _tmpSentDateTime;
            _tmpSentDateTime = dateConverter.fromTimestamp(_tmp_1);
            final boolean _tmpHasAttachment;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfHasAttachment);
            _tmpHasAttachment = _tmp_2 != 0;
            final String _tmpBodyContent;
            if (_cursor.isNull(_cursorIndexOfBodyContent)) {
              _tmpBodyContent = null;
            } else {
              _tmpBodyContent = _cursor.getString(_cursorIndexOfBodyContent);
            }
            final String _tmpBodyType;
            if (_cursor.isNull(_cursorIndexOfBodyType)) {
              _tmpBodyType = null;
            } else {
              _tmpBodyType = _cursor.getString(_cursorIndexOfBodyType);
            }
            final boolean _tmpAnswered;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfAnswered);
            _tmpAnswered = _tmp_3 != 0;
            final boolean _tmpArchived;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfArchived);
            _tmpArchived = _tmp_4 != 0;
            final boolean _tmpConfirmed;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfConfirmed);
            _tmpConfirmed = _tmp_5 != 0;
            final boolean _tmpConfirmationRequired;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfConfirmationRequired);
            _tmpConfirmationRequired = _tmp_6 != 0;
            final boolean _tmpDocument;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfDocument);
            _tmpDocument = _tmp_7 != 0;
            final boolean _tmpRead;
            final int _tmp_8;
            _tmp_8 = _cursor.getInt(_cursorIndexOfRead);
            _tmpRead = _tmp_8 != 0;
            final boolean _tmpInbox;
            final int _tmp_9;
            _tmp_9 = _cursor.getInt(_cursorIndexOfInbox);
            _tmpInbox = _tmp_9 != 0;
            final boolean _tmpOutbox;
            final int _tmp_10;
            _tmp_10 = _cursor.getInt(_cursorIndexOfOutbox);
            _tmpOutbox = _tmp_10 != 0;
            final String _tmpMessageId;
            if (_cursor.isNull(_cursorIndexOfMessageId)) {
              _tmpMessageId = null;
            } else {
              _tmpMessageId = _cursor.getString(_cursorIndexOfMessageId);
            }
            final String _tmpOwner;
            if (_cursor.isNull(_cursorIndexOfOwner)) {
              _tmpOwner = null;
            } else {
              _tmpOwner = _cursor.getString(_cursorIndexOfOwner);
            }
            final String _tmpSender;
            if (_cursor.isNull(_cursorIndexOfSender)) {
              _tmpSender = null;
            } else {
              _tmpSender = _cursor.getString(_cursorIndexOfSender);
            }
            final String _tmpSenderMail;
            if (_cursor.isNull(_cursorIndexOfSenderMail)) {
              _tmpSenderMail = null;
            } else {
              _tmpSenderMail = _cursor.getString(_cursorIndexOfSenderMail);
            }
            final Short _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getShort(_cursorIndexOfStatus);
            }
            final String _tmpStatusText;
            if (_cursor.isNull(_cursorIndexOfStatusText)) {
              _tmpStatusText = null;
            } else {
              _tmpStatusText = _cursor.getString(_cursorIndexOfStatusText);
            }
            final String _tmpImportance;
            if (_cursor.isNull(_cursorIndexOfImportance)) {
              _tmpImportance = null;
            } else {
              _tmpImportance = _cursor.getString(_cursorIndexOfImportance);
            }
            final boolean _tmpRestore;
            final int _tmp_11;
            _tmp_11 = _cursor.getInt(_cursorIndexOfRestore);
            _tmpRestore = _tmp_11 != 0;
            final String _tmpResourcePath;
            if (_cursor.isNull(_cursorIndexOfResourcePath)) {
              _tmpResourcePath = null;
            } else {
              _tmpResourcePath = _cursor.getString(_cursorIndexOfResourcePath);
            }
            final String _tmpEditResourcePath;
            if (_cursor.isNull(_cursorIndexOfEditResourcePath)) {
              _tmpEditResourcePath = null;
            } else {
              _tmpEditResourcePath = _cursor.getString(_cursorIndexOfEditResourcePath);
            }
            final String _tmpOrigin;
            if (_cursor.isNull(_cursorIndexOfOrigin)) {
              _tmpOrigin = null;
            } else {
              _tmpOrigin = _cursor.getString(_cursorIndexOfOrigin);
            }
            final boolean _tmpHtml;
            final int _tmp_12;
            _tmp_12 = _cursor.getInt(_cursorIndexOfHtml);
            _tmpHtml = _tmp_12 != 0;
            final boolean _tmpTemporary;
            final int _tmp_13;
            _tmp_13 = _cursor.getInt(_cursorIndexOfTemporary);
            _tmpTemporary = _tmp_13 != 0;
            final Integer _tmpCategoryId;
            if (_cursor.isNull(_cursorIndexOfCategoryId)) {
              _tmpCategoryId = null;
            } else {
              _tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
            }
            // Archived rows are rebuilt with the same constructor argument order as every other
            // query here.
            _item = new MessageEntity(_tmpRowId,_tmpSubjectText,_tmpCc,_tmpRecipientName,_tmpRecipientMail,_tmpReceivedDateTime,_tmpSentDateTime,_tmpHasAttachment,_tmpBodyContent,_tmpBodyType,_tmpAnswered,_tmpArchived,_tmpConfirmed,_tmpConfirmationRequired,_tmpDocument,_tmpRead,_tmpInbox,_tmpOutbox,_tmpMessageId,_tmpOwner,_tmpSender,_tmpSenderMail,_tmpStatus,_tmpStatusText,_tmpImportance,_tmpRestore,_tmpResourcePath,_tmpEditResourcePath,_tmpOrigin,_tmpHtml,_tmpTemporary,_tmpCategoryId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Releases the pooled query once the callable is no longer reachable.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // LiveData over the outbox set that refreshes on each change to mailbox_message, newest
  // sent_date first.
  @Override
  public LiveData<List<MessageEntity>> getOutboxMessages() {
    // Matches deleteOutboxExcept's filter. The inbox flag is not tested, so a non-archived row
    // with inbox = 1 and outbox = 1 appears here but not in the inbox list, which requires outbox
    // = 0.
    final String _sql = "SELECT * FROM mailbox_message WHERE (outbox = 1 AND archived = 0) OR (archived = 1 AND restore = 1 AND origin = 'O') ORDER BY sent_date DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Same invalidation setup as the inbox and archived lists: one watched table and no wrapping
    // transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"mailbox_message"}, false, new Callable<List<MessageEntity>>() {
      @Override
      public List<MessageEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfRowId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfSubjectText = CursorUtil.getColumnIndexOrThrow(_cursor, "subject");
          final int _cursorIndexOfCc = CursorUtil.getColumnIndexOrThrow(_cursor, "cc");
          final int _cursorIndexOfRecipientName = CursorUtil.getColumnIndexOrThrow(_cursor, "reciever_name");
          final int _cursorIndexOfRecipientMail = CursorUtil.getColumnIndexOrThrow(_cursor, "reciever_mail");
          final int _cursorIndexOfReceivedDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "recieved_date");
          final int _cursorIndexOfSentDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "sent_date");
          final int _cursorIndexOfHasAttachment = CursorUtil.getColumnIndexOrThrow(_cursor, "has_attachment");
          final int _cursorIndexOfBodyContent = CursorUtil.getColumnIndexOrThrow(_cursor, "body");
          final int _cursorIndexOfBodyType = CursorUtil.getColumnIndexOrThrow(_cursor, "body_type");
          final int _cursorIndexOfAnswered = CursorUtil.getColumnIndexOrThrow(_cursor, "answered");
          final int _cursorIndexOfArchived = CursorUtil.getColumnIndexOrThrow(_cursor, "archived");
          final int _cursorIndexOfConfirmed = CursorUtil.getColumnIndexOrThrow(_cursor, "confirmed");
          final int _cursorIndexOfConfirmationRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "confirmation_required");
          final int _cursorIndexOfDocument = CursorUtil.getColumnIndexOrThrow(_cursor, "document");
          final int _cursorIndexOfRead = CursorUtil.getColumnIndexOrThrow(_cursor, "read");
          final int _cursorIndexOfInbox = CursorUtil.getColumnIndexOrThrow(_cursor, "inbox");
          final int _cursorIndexOfOutbox = CursorUtil.getColumnIndexOrThrow(_cursor, "outbox");
          final int _cursorIndexOfMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "message_id");
          final int _cursorIndexOfOwner = CursorUtil.getColumnIndexOrThrow(_cursor, "owner");
          final int _cursorIndexOfSender = CursorUtil.getColumnIndexOrThrow(_cursor, "sender");
          final int _cursorIndexOfSenderMail = CursorUtil.getColumnIndexOrThrow(_cursor, "sender_mail");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfStatusText = CursorUtil.getColumnIndexOrThrow(_cursor, "status_text");
          final int _cursorIndexOfImportance = CursorUtil.getColumnIndexOrThrow(_cursor, "importance");
          final int _cursorIndexOfRestore = CursorUtil.getColumnIndexOrThrow(_cursor, "restore");
          final int _cursorIndexOfResourcePath = CursorUtil.getColumnIndexOrThrow(_cursor, "resource_path");
          final int _cursorIndexOfEditResourcePath = CursorUtil.getColumnIndexOrThrow(_cursor, "edit_resource_path");
          final int _cursorIndexOfOrigin = CursorUtil.getColumnIndexOrThrow(_cursor, "origin");
          final int _cursorIndexOfHtml = CursorUtil.getColumnIndexOrThrow(_cursor, "is_html");
          final int _cursorIndexOfTemporary = CursorUtil.getColumnIndexOrThrow(_cursor, "is_temporary");
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
          // Each run starts a new list, sized to the current number of matching rows.
          final List<MessageEntity> _result = new ArrayList<MessageEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final MessageEntity _item;
            final int _tmpRowId;
            _tmpRowId = _cursor.getInt(_cursorIndexOfRowId);
            final String _tmpSubjectText;
            if (_cursor.isNull(_cursorIndexOfSubjectText)) {
              _tmpSubjectText = null;
            } else {
              _tmpSubjectText = _cursor.getString(_cursorIndexOfSubjectText);
            }
            final String _tmpCc;
            if (_cursor.isNull(_cursorIndexOfCc)) {
              _tmpCc = null;
            } else {
              _tmpCc = _cursor.getString(_cursorIndexOfCc);
            }
            final String _tmpRecipientName;
            if (_cursor.isNull(_cursorIndexOfRecipientName)) {
              _tmpRecipientName = null;
            } else {
              _tmpRecipientName = _cursor.getString(_cursorIndexOfRecipientName);
            }
            final String _tmpRecipientMail;
            if (_cursor.isNull(_cursorIndexOfRecipientMail)) {
              _tmpRecipientMail = null;
            } else {
              _tmpRecipientMail = _cursor.getString(_cursorIndexOfRecipientMail);
            }
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfReceivedDateTime)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfReceivedDateTime);
            }
            final java.time.ZonedDateTime _tmpReceivedDateTime;
            _tmpReceivedDateTime = dateConverter.fromTimestamp(_tmp);
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfSentDateTime)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfSentDateTime);
            }
            final java.time.ZonedDateTime _tmpSentDateTime;
            _tmpSentDateTime = dateConverter.fromTimestamp(_tmp_1);
            final boolean _tmpHasAttachment;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfHasAttachment);
            _tmpHasAttachment = _tmp_2 != 0;
            final String _tmpBodyContent;
            if (_cursor.isNull(_cursorIndexOfBodyContent)) {
              _tmpBodyContent = null;
            } else {
              _tmpBodyContent = _cursor.getString(_cursorIndexOfBodyContent);
            }
            final String _tmpBodyType;
            if (_cursor.isNull(_cursorIndexOfBodyType)) {
              _tmpBodyType = null;
            } else {
              _tmpBodyType = _cursor.getString(_cursorIndexOfBodyType);
            }
            final boolean _tmpAnswered;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfAnswered);
            _tmpAnswered = _tmp_3 != 0;
            final boolean _tmpArchived;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfArchived);
            _tmpArchived = _tmp_4 != 0;
            final boolean _tmpConfirmed;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfConfirmed);
            _tmpConfirmed = _tmp_5 != 0;
            final boolean _tmpConfirmationRequired;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfConfirmationRequired);
            _tmpConfirmationRequired = _tmp_6 != 0;
            final boolean _tmpDocument;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfDocument);
            _tmpDocument = _tmp_7 != 0;
            final boolean _tmpRead;
            final int _tmp_8;
            _tmp_8 = _cursor.getInt(_cursorIndexOfRead);
            _tmpRead = _tmp_8 != 0;
            final boolean _tmpInbox;
            final int _tmp_9;
            _tmp_9 = _cursor.getInt(_cursorIndexOfInbox);
            _tmpInbox = _tmp_9 != 0;
            final boolean _tmpOutbox;
            final int _tmp_10;
            _tmp_10 = _cursor.getInt(_cursorIndexOfOutbox);
            _tmpOutbox = _tmp_10 != 0;
            final String _tmpMessageId;
            if (_cursor.isNull(_cursorIndexOfMessageId)) {
              _tmpMessageId = null;
            } else {
              _tmpMessageId = _cursor.getString(_cursorIndexOfMessageId);
            }
            final String _tmpOwner;
            if (_cursor.isNull(_cursorIndexOfOwner)) {
              _tmpOwner = null;
            } else {
              _tmpOwner = _cursor.getString(_cursorIndexOfOwner);
            }
            final String _tmpSender;
            if (_cursor.isNull(_cursorIndexOfSender)) {
              _tmpSender = null;
            } else {
              _tmpSender = _cursor.getString(_cursorIndexOfSender);
            }
            final String _tmpSenderMail;
            if (_cursor.isNull(_cursorIndexOfSenderMail)) {
              _tmpSenderMail = null;
            } else {
              _tmpSenderMail = _cursor.getString(_cursorIndexOfSenderMail);
            }
            final Short _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getShort(_cursorIndexOfStatus);
            }
            final String _tmpStatusText;
            if (_cursor.isNull(_cursorIndexOfStatusText)) {
              _tmpStatusText = null;
            } else {
              _tmpStatusText = _cursor.getString(_cursorIndexOfStatusText);
            }
            final String _tmpImportance;
            if (_cursor.isNull(_cursorIndexOfImportance)) {
              _tmpImportance = null;
            } else {
              _tmpImportance = _cursor.getString(_cursorIndexOfImportance);
            }
            final boolean _tmpRestore;
            final int _tmp_11;
            _tmp_11 = _cursor.getInt(_cursorIndexOfRestore);
            _tmpRestore = _tmp_11 != 0;
            final String _tmpResourcePath;
            if (_cursor.isNull(_cursorIndexOfResourcePath)) {
              _tmpResourcePath = null;
            } else {
              _tmpResourcePath = _cursor.getString(_cursorIndexOfResourcePath);
            }
            final String _tmpEditResourcePath;
            if (_cursor.isNull(_cursorIndexOfEditResourcePath)) {
              _tmpEditResourcePath = null;
            } else {
              _tmpEditResourcePath = _cursor.getString(_cursorIndexOfEditResourcePath);
            }
            final String _tmpOrigin;
            if (_cursor.isNull(_cursorIndexOfOrigin)) {
              _tmpOrigin = null;
            } else {
              _tmpOrigin = _cursor.getString(_cursorIndexOfOrigin);
            }
            final boolean _tmpHtml;
            final int _tmp_12;
            _tmp_12 = _cursor.getInt(_cursorIndexOfHtml);
            _tmpHtml = _tmp_12 != 0;
            final boolean _tmpTemporary;
            final int _tmp_13;
            _tmp_13 = _cursor.getInt(_cursorIndexOfTemporary);
            _tmpTemporary = _tmp_13 != 0;
            final Integer _tmpCategoryId;
            if (_cursor.isNull(_cursorIndexOfCategoryId)) {
              _tmpCategoryId = null;
            } else {
              _tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
            }
            // Outbox rows go through the same column-to-constructor mapping as the other readers.
            _item = new MessageEntity(_tmpRowId,_tmpSubjectText,_tmpCc,_tmpRecipientName,_tmpRecipientMail,_tmpReceivedDateTime,_tmpSentDateTime,_tmpHasAttachment,_tmpBodyContent,_tmpBodyType,_tmpAnswered,_tmpArchived,_tmpConfirmed,_tmpConfirmationRequired,_tmpDocument,_tmpRead,_tmpInbox,_tmpOutbox,_tmpMessageId,_tmpOwner,_tmpSender,_tmpSenderMail,_tmpStatus,_tmpStatusText,_tmpImportance,_tmpRestore,_tmpResourcePath,_tmpEditResourcePath,_tmpOrigin,_tmpHtml,_tmpTemporary,_tmpCategoryId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // As in the other readers, the pooled query returns to the pool only on finalization.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Emits the number of rows with read = 0 and emits again on each change to mailbox_message. It
  // counts every such row regardless of the inbox, outbox, archived or temporary flags.
  @Override
  public Observable<Integer> countUnread() {
    // COUNT(*) always yields exactly one non-null row, so an empty table gives 0 and the null
    // branches below are not reached.
    final String _sql = "SELECT COUNT(*) FROM mailbox_message WHERE read = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // createObservable runs the callable again on each table invalidation; false means the count
    // is not wrapped in a transaction.
    return RxRoom.createObservable(__db, false, new String[]{"mailbox_message"}, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // The count sits in column 0 of the single result row.
          if(_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          // Always an Integer here, since the count row exists and is never NULL.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The pooled query is released when the Observable's callable is finalized.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
