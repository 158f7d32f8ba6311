/*
 * Stores Folder rows in the folder table of a RoomDatabase. The constructor builds three statement
 * adapters once, and each one binds a Folder's fields to SQL parameters for insert, update or
 * delete. The suspend write methods run those adapters inside an explicit transaction through
 * CoroutinesRoom.execute. The reads run with a cancellation signal, walk a cursor and build each
 * Folder column by column, turning the is_media integer into a boolean. The fixed queries release
 * the statement they acquired once the cursor is done, and the caller-built query maps its rows
 * through readFolder, which allows missing columns.
 */
package app.data.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import model.Folder;

/**
 * Room implementation of FolderDao (the folder table). VideoDatabase_Impl builds it for its
 * folderDao getter.
 */
public final class FolderDao_Impl implements FolderDao {
  /**
   * Every adapter, transaction and query below runs on this one database.
   */
  public final RoomDatabase database;

  public final EntityInsertionAdapter<Folder> insertionAdapter;

  public final EntityDeletionOrUpdateAdapter<Folder> deletionAdapter;

  public final EntityDeletionOrUpdateAdapter<Folder> updateAdapter;

  public FolderDao_Impl(RoomDatabase __db) {
    this.database = __db;
    // The nullif(?, 0) turns an id of 0 into NULL, so SQLite assigns the next rowid. A new Folder
    // with id 0 gets a generated id, while one with id 42 is stored as 42, and as INSERT OR ABORT
    // it fails if row 42 already exists.
    this.insertionAdapter = new EntityInsertionAdapter<Folder>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `folder` (`id`,`name`,`path`,`is_media`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Folder value) {
        // Bind indexes start at 1 and follow the column order of the query: id, name, path,
        // is_media.
        stmt.bindLong(1, value.id);
        if (value.name == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.name);
        }
        if (value.path == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.path);
        }
        // The boolean is stored as an integer, so true binds 1 and false binds 0; the readers
        // below turn any nonzero value back into true.
        final int _tmp = value.isMedia ? 1 : 0;
        stmt.bindLong(4, _tmp);
      }
    };
    // Only the id is bound, so a Folder with stale name or path fields still deletes its row.
    this.deletionAdapter = new EntityDeletionOrUpdateAdapter<Folder>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `folder` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Folder value) {
        stmt.bindLong(1, value.id);
      }
    };
    // The id is bound twice from the same value.id, once to set it and once to pick the row. An
    // update therefore never moves a row to another id, and a Folder whose id matches no row
    // changes nothing.
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<Folder>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `folder` SET `id` = ?,`name` = ?,`path` = ?,`is_media` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Folder value) {
        stmt.bindLong(1, value.id);
        if (value.name == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.name);
        }
        if (value.path == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.path);
        }
        final int _tmp = value.isMedia ? 1 : 0;
        stmt.bindLong(4, _tmp);
        stmt.bindLong(5, value.id);
      }
    };
  }

  @Override
  public Object insert(final Folder[] items, final Continuation<? super Unit> $completion) {
    // The true flag marks this work as a write transaction. The explicit begin, success and end
    // make the batch all or nothing: if one item throws, setTransactionSuccessful is skipped and
    // endTransaction rolls back the items already inserted.
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        database.beginTransaction();
        try {
          // Each item of the array is inserted in turn; an empty array writes nothing and the
          // transaction still commits.
          insertionAdapter.insert(items);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object update(final Folder[] items, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        database.beginTransaction();
        try {
          // handleMultiple runs the update statement once per item within this transaction.
          updateAdapter.handleMultiple(items);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object delete(final Folder[] items, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        database.beginTransaction();
        try {
          // Deletes each item by its id, one statement per item, in the same all-or-nothing
          // transaction.
          deletionAdapter.handleMultiple(items);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object getAll(final Continuation<? super List<Folder>> $completion) {
    // The query has no ORDER BY, so rows come back in whatever order SQLite returns them.
    final String _sql = "SELECT * FROM folder";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The signal lets the query be aborted when the calling coroutine is cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<List<Folder>>() {
      @Override
      public List<Folder> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          // These lookups throw if the table lacks a column, where readFolder falls back to
          // defaults instead.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
          final int _cursorIndexOfIsMedia = CursorUtil.getColumnIndexOrThrow(_cursor, "is_media");
          // The list is presized to the cursor's row count, so it is empty when the table is.
          final List<Folder> _result = new ArrayList<Folder>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Folder _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpPath;
            if (_cursor.isNull(_cursorIndexOfPath)) {
              _tmpPath = null;
            } else {
              _tmpPath = _cursor.getString(_cursorIndexOfPath);
            }
            final boolean _tmpIsMedia;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsMedia);
            // Any nonzero stored value reads as true, so 1 gives true and 0 gives false.
            _tmpIsMedia = _tmp != 0;
            _item = new Folder(_tmpId, _tmpName, _tmpPath, _tmpIsMedia);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          // The acquired statement is returned to Room's pool only after the cursor is closed,
          // whether mapping succeeded or threw.
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object getAll(final SupportSQLiteQuery query,
      final Continuation<? super List<Folder>> $completion) {
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<List<Folder>>() {
      @Override
      public List<Folder> call() throws Exception {
        // The caller's query, with its own SQL and bound arguments, is run as it is.
        final Cursor _cursor = DBUtil.query(database, query, false, null);
        try {
          final List<Folder> _result = new ArrayList<Folder>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            // readFolder is used here because a caller's query may select only some of the
            // columns.
            _result.add(readFolder(_cursor));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    }, $completion);
  }

  @Override
  public Object count(final String path, final Continuation<? super Integer> $completion) {
    // When path is null it binds NULL, and path = NULL is never true in SQL, so a null path counts
    // 0 rather than counting the rows that have no path.
    final String _sql = "SELECT COUNT(id) FROM folder WHERE path = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (path == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, path);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final Integer _result;
          // COUNT returns one row even when nothing matches, so the result is normally 0 or more.
          // Null only comes back from an empty cursor or a NULL value.
          if (_cursor.moveToFirst()) {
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
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Maps a row of a raw query; a column the query does not select gives 0, false or null.
   */
  private static Folder readFolder(Cursor cursor) {
    // getColumnIndex gives -1 for a column the query does not return, instead of throwing.
    final int _cursorIndexOfId = CursorUtil.getColumnIndex(cursor, "id");
    final int _cursorIndexOfName = CursorUtil.getColumnIndex(cursor, "name");
    final int _cursorIndexOfPath = CursorUtil.getColumnIndex(cursor, "path");
    final int _cursorIndexOfIsMedia = CursorUtil.getColumnIndex(cursor, "is_media");
    final long _tmpId;
    // A query without the id column yields id 0, the same value insert's nullif treats as not yet
    // stored.
    if (_cursorIndexOfId == -1) {
      _tmpId = 0;
    } else {
      _tmpId = cursor.getLong(_cursorIndexOfId);
    }
    final String _tmpName;
    if (_cursorIndexOfName == -1 || cursor.isNull(_cursorIndexOfName)) {
      _tmpName = null;
    } else {
      _tmpName = cursor.getString(_cursorIndexOfName);
    }
    final String _tmpPath;
    if (_cursorIndexOfPath == -1 || cursor.isNull(_cursorIndexOfPath)) {
      _tmpPath = null;
    } else {
      _tmpPath = cursor.getString(_cursorIndexOfPath);
    }
    final boolean _tmpIsMedia;
    // A missing is_media column reads as false, the same as a stored 0.
    if (_cursorIndexOfIsMedia == -1) {
      _tmpIsMedia = false;
    } else {
      _tmpIsMedia = cursor.getInt(_cursorIndexOfIsMedia) != 0;
    }
    return new Folder(_tmpId, _tmpName, _tmpPath, _tmpIsMedia);
  }
}
