/*
 * Implements video data access on Room. Each operation builds a Callable and hands it either to
 * CoroutinesRoom.execute for a suspend call or to the invalidation tracker for LiveData. Writes go
 * through the three kept adapters, which the delete and update callables reach through the public
 * fields. Each write runs inside one transaction, so a throw skips setTransactionSuccessful and
 * the whole batch rolls back. Statements acquired here are released after one run for one-shot
 * reads but kept for the observed search, and readVideo maps rows leniently for caller-built
 * queries.
 */
package app.data.dao;

import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteQuery;
import kotlin.coroutines.Continuation;

import android.database.Cursor;
import android.os.CancellationSignal;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import model.VideoItem;

@SuppressWarnings("unchecked")
public final class VideoDaoImpl implements VideoDao {
  /**
   * Shared with every callable in this package, which reads it through this public field to run
   * queries and to begin and end transactions.
   */
  public final RoomDatabase database;

  /**
   * Used by insert; a row that breaks a uniqueness or other constraint is skipped instead of
   * failing the batch.
   */
  public final VideoInsertIgnoreAdapter insertIgnoreAdapter;

  /**
   * Read by DeleteVideosCallable; it matches rows by id only.
   */
  public final VideoDeleteAdapter deleteAdapter;

  /**
   * Read by UpdateVideosCallable; it overwrites every column of the row with the same id.
   */
  public final VideoUpdateAdapter updateAdapter;

  public VideoDaoImpl(RoomDatabase __db) {
    this.database = __db;
    // The plain insert adapter is created but not kept.
    new VideoInsertAdapter(__db);
    this.insertIgnoreAdapter = new VideoInsertIgnoreAdapter(__db);
    this.deleteAdapter = new VideoDeleteAdapter(__db);
    this.updateAdapter = new VideoUpdateAdapter(__db);
  }

  /**
   * The Object return follows the Kotlin suspend convention: it is either the result or a
   * suspension marker. Passing true tells Room to run the callable in a transaction context.
   */
  @Override
  public final Object insert(final List<VideoItem> items,
      final Continuation<? super List<Long>> $completion) {
    // It returns the result of CoroutinesRoom.execute, which is given the database, the callable and the
    // completion.
    return CoroutinesRoom.execute(database, true, new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        // endTransaction() sits in finally, so it runs even when the insert throws, while
        // setTransactionSuccessful() is reached only when insertAndReturnIdsList returns normally.
        database.beginTransaction();
        try {
          // One id comes back per item, in list order.
          List<Long> _result = insertIgnoreAdapter.insertAndReturnIdsList(items);
          database.setTransactionSuccessful();
          return _result;
        } finally {
          database.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public final Object delete(final VideoItem[] items, final Continuation $completion) {
    // The array is passed on as is; an empty array deletes nothing but still opens and commits a
    // transaction.
    return CoroutinesRoom.execute(database, true, new DeleteVideosCallable(this, items), $completion);
  }

  @Override
  public final Object update(final VideoItem[] items, final Continuation $completion) {
    // An item whose id matches no row changes nothing and raises no error.
    return CoroutinesRoom.execute(database, true, new UpdateVideosCallable(this, items), $completion);
  }

  @Override
  public final Object getAll(final Continuation<? super List<VideoItem>> $completion) {
    final String _sql = "SELECT * FROM video";
    // The statement is released in the callable's finally block, so it serves exactly this one
    // call.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<List<VideoItem>>() {
      @Override
      public List<VideoItem> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfVideoId = CursorUtil.getColumnIndexOrThrow(_cursor, "video_id");
          final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
          final int _cursorIndexOfSubtitlesPath = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitles_path");
          // The list is sized from getCount() before iterating; a table with no rows gives an
          // empty list.
          final List<VideoItem> _result = new ArrayList<VideoItem>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final VideoItem _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpVideoId;
            _tmpVideoId = _cursor.getLong(_cursorIndexOfVideoId);
            final String _tmpPath;
            if (_cursor.isNull(_cursorIndexOfPath)) {
              _tmpPath = null;
            } else {
              _tmpPath = _cursor.getString(_cursorIndexOfPath);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final long _tmpSize;
            _tmpSize = _cursor.getLong(_cursorIndexOfSize);
            final long _tmpDate;
            _tmpDate = _cursor.getLong(_cursorIndexOfDate);
            final long _tmpDuration;
            _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
            final String _tmpSubtitlesPath;
            if (_cursor.isNull(_cursorIndexOfSubtitlesPath)) {
              _tmpSubtitlesPath = null;
            } else {
              _tmpSubtitlesPath = _cursor.getString(_cursorIndexOfSubtitlesPath);
            }
            _item = new VideoItem(_tmpId,_tmpVideoId,_tmpPath,_tmpName,_tmpSize,_tmpDate,_tmpDuration,_tmpSubtitlesPath);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public final Object count(final String path, final Continuation<? super Integer> $completion) {
    // Binding null makes the test path = NULL, which SQL never treats as true, so a null path
    // counts 0 instead of matching rows that have no path.
    final String _sql = "SElECT COUNT(id) FROM video WHERE path = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (path == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, path);
    }
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final Integer _result;
          // COUNT always yields one row, so this branch is normally taken and the null fallbacks
          // only guard an empty cursor.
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

  @Override
  public final LiveData<List<VideoItem>> observeByName(final String query) {
    // Only rows with video_id above 0 are listed, newest date first. The caller supplies any LIKE
    // wildcards; for example, %cat% matches names containing cat.
    final String _sql = "SElECT * FROM video WHERE video_id > 0 AND name LIKE ? ORDER BY date DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query);
    }
    // FilteredVideosCallable keeps the statement for reruns, and false means a rerun is not
    // wrapped in a transaction. Only changes to the video table trigger a requery.
    return database.getInvalidationTracker().createLiveData(new String[]{"video"}, false, new FilteredVideosCallable(this, _statement));
  }

  @Override
  public final LiveData<List<VideoItem>> observeQuery(final SupportSQLiteQuery query) {
    // The caller's query is rerun on each change to the video table; if it also reads other
    // tables, changes to them do not trigger it. It is not released here because
    // SupportSQLiteQuery has no release step.
    return database.getInvalidationTracker().createLiveData(new String[]{"video"}, false, new VideoListCallable(this, query));
  }

  @Override
  public final Object getAll(final SupportSQLiteQuery query,
      final Continuation<? super List<VideoItem>> $completion) {
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    // Unlike observeQuery, this runs the caller's query once and returns the list through the
    // continuation.
    return CoroutinesRoom.execute(database, false, _cancellationSignal, new VideoListQueryCallable(this, query), $completion);
  }

  // Sums the size of all videos whose path matches the given pattern.
  @Override
  public final Object sumSize(final String path, final Continuation<? super Long> $completion) {
    // The LIKE pattern comes from the caller, so /movies/% sums everything under that prefix. A
    // path without wildcards matches only that path, ignoring ASCII letter case.
    final String _sql = "SELECT SUM(size) FROM video WHERE path LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (path == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, path);
    }
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(database, false, _cancellationSignal, new SumSizeCallable(this, _statement), $completion);
  }

  /**
   * Looks up each column with getColumnIndex, which returns -1 when the cursor lacks that column.
   * A missing long column defaults to 0 and a missing text column to null. For example, a query
   * selecting only id and name gives an item with those two set, size, date and duration at 0, and
   * both paths null. The cursor must already be on a row, because this method does not move it.
   */
  public static VideoItem readVideo(VideoDaoImpl videoDao, Cursor cursor) {
    final VideoItem _entity;
    final int _cursorIndexOfId = CursorUtil.getColumnIndex(cursor, "id");
    final int _cursorIndexOfVideoId = CursorUtil.getColumnIndex(cursor, "video_id");
    final int _cursorIndexOfPath = CursorUtil.getColumnIndex(cursor, "path");
    final int _cursorIndexOfName = CursorUtil.getColumnIndex(cursor, "name");
    final int _cursorIndexOfSize = CursorUtil.getColumnIndex(cursor, "size");
    final int _cursorIndexOfDate = CursorUtil.getColumnIndex(cursor, "date");
    final int _cursorIndexOfDuration = CursorUtil.getColumnIndex(cursor, "duration");
    final int _cursorIndexOfSubtitlesPath = CursorUtil.getColumnIndex(cursor, "subtitles_path");
    final long _tmpId;
    if (-1 != _cursorIndexOfId) {
      _tmpId = cursor.getLong(_cursorIndexOfId);
    } else {
      _tmpId = 0;
    }
    final long _tmpVideoId;
    if (-1 != _cursorIndexOfVideoId) {
      _tmpVideoId = cursor.getLong(_cursorIndexOfVideoId);
    } else {
      _tmpVideoId = 0;
    }
    final String _tmpPath;
    if (-1 != _cursorIndexOfPath) {
      if (cursor.isNull(_cursorIndexOfPath)) {
        _tmpPath = null;
      } else {
        _tmpPath = cursor.getString(_cursorIndexOfPath);
      }
    } else {
      _tmpPath = null;
    }
    final String _tmpName;
    if (-1 != _cursorIndexOfName) {
      if (cursor.isNull(_cursorIndexOfName)) {
        _tmpName = null;
      } else {
        _tmpName = cursor.getString(_cursorIndexOfName);
      }
    } else {
      _tmpName = null;
    }
    final long _tmpSize;
    if (-1 != _cursorIndexOfSize) {
      _tmpSize = cursor.getLong(_cursorIndexOfSize);
    } else {
      _tmpSize = 0;
    }
    final long _tmpDate;
    if (-1 != _cursorIndexOfDate) {
      _tmpDate = cursor.getLong(_cursorIndexOfDate);
    } else {
      _tmpDate = 0;
    }
    final long _tmpDuration;
    if (-1 != _cursorIndexOfDuration) {
      _tmpDuration = cursor.getLong(_cursorIndexOfDuration);
    } else {
      _tmpDuration = 0;
    }
    final String _tmpSubtitlesPath;
    if (-1 != _cursorIndexOfSubtitlesPath) {
      if (cursor.isNull(_cursorIndexOfSubtitlesPath)) {
        _tmpSubtitlesPath = null;
      } else {
        _tmpSubtitlesPath = cursor.getString(_cursorIndexOfSubtitlesPath);
      }
    } else {
      _tmpSubtitlesPath = null;
    }
    _entity = new VideoItem(_tmpId,_tmpVideoId,_tmpPath,_tmpName,_tmpSize,_tmpDate,_tmpDuration,_tmpSubtitlesPath);
    return _entity;
  }
}
