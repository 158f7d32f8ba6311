/*
 * Stores playlists in the video_playlist table. Statement adapters bind a Playlist's id and name
 * for insert, update and delete, and each write runs in its own transaction through
 * CoroutinesRoom. getAllWithVideos returns LiveData from the invalidation tracker, which re-runs
 * its query whenever video_playlist, video or video_playlist_video changes. Each run reads every
 * playlist, uses their ids as keys in a map of empty lists, and fills those lists by joining the
 * junction table to video in batches. The order of steps matters: the map must hold every key
 * before the relation fetch, and the playlist cursor is then rewound and read again to build the
 * results.
 */
package app.data.dao;

import android.database.Cursor;

import androidx.collection.LongSparseArray;
import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.room.util.CursorUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import data.Playlist;
import data.PlaylistWithVideos;
import model.VideoItem;

/**
 * Room implementation of VideoPlaylistDao (the video_playlist table).
 */
public final class VideoPlaylistDao_Impl implements VideoPlaylistDao {
  /**
   * The adapters, the transactions and the invalidation tracker all use this one database.
   */
  public final RoomDatabase database;

  public final EntityInsertionAdapter<Playlist> insertionAdapter;

  public final EntityDeletionOrUpdateAdapter<Playlist> deletionAdapter;

  public final EntityDeletionOrUpdateAdapter<Playlist> updateAdapter;

  public VideoPlaylistDao_Impl(RoomDatabase __db) {
    this.database = __db;
    // As with folders, nullif maps an id of 0 to NULL so SQLite generates one; any other id is
    // inserted as given and aborts on a duplicate.
    this.insertionAdapter = new EntityInsertionAdapter<Playlist>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `video_playlist` (`id`,`name`) VALUES (nullif(?, 0),?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Playlist value) {
        stmt.bindLong(1, value.id);
        if (value.name == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.name);
        }
      }
    };
    // Deletes match on id alone, so only the Playlist's id has to be current.
    this.deletionAdapter = new EntityDeletionOrUpdateAdapter<Playlist>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `video_playlist` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Playlist value) {
        stmt.bindLong(1, value.id);
      }
    };
    // The id is set and matched from the same value, so an update rewrites the name of the row
    // with that id and never changes its key.
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<Playlist>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `video_playlist` SET `id` = ?,`name` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Playlist value) {
        stmt.bindLong(1, value.id);
        if (value.name == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.name);
        }
        stmt.bindLong(3, value.id);
      }
    };
  }

  @Override
  public Object insert(final Playlist item, final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(database, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        database.beginTransaction();
        try {
          // insertAndReturnId gives the rowid of the new row, which for a Playlist with id 0 is
          // the id SQLite generated.
          final long _result = insertionAdapter.insertAndReturnId(item);
          database.setTransactionSuccessful();
          return _result;
        } finally {
          database.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object update(final Playlist[] items, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        database.beginTransaction();
        try {
          // Each playlist is updated by its own statement, all inside one transaction that rolls
          // back if any of them throws.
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
  public Object delete(final Playlist[] items, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        database.beginTransaction();
        try {
          // Runs the delete once per playlist in one transaction; an empty array deletes nothing.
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
  public LiveData<List<PlaylistWithVideos>> getAllWithVideos() {
    final String _sql = "SELECT * FROM video_playlist";
    // The statement is acquired once and reused on every recomputation of the LiveData, so it is
    // released in finalize rather than after each run.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // A change to any of these three tables re-runs the callable. The true flag runs it in a
    // transaction, so the playlists and their videos come from one consistent read.
    return database.getInvalidationTracker().createLiveData(new String[]{"video_playlist_video","video","video_playlist"}, true, new Callable<List<PlaylistWithVideos>>() {
      @Override
      public List<PlaylistWithVideos> call() throws Exception {
        database.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(database, _statement, true, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            // Maps each playlist id to the list its videos will be added to; the relation fetch
            // fills these lists in place.
            final LongSparseArray<ArrayList<VideoItem>> _collectionVideos = new LongSparseArray<ArrayList<VideoItem>>();
            while (_cursor.moveToNext()) {
              final long _tmpKey = _cursor.getLong(_cursorIndexOfId);
              // A key already present keeps its existing list, so each id gets exactly one list.
              ArrayList<VideoItem> _tmpVideosCollection = _collectionVideos.get(_tmpKey);
              if (_tmpVideosCollection == null) {
                _tmpVideosCollection = new ArrayList<VideoItem>();
                _collectionVideos.put(_tmpKey, _tmpVideosCollection);
              }
            }
            // The cursor is rewound to before the first row so the second pass sees every playlist
            // again.
            _cursor.moveToPosition(-1);
            __fetchRelationshipvideoAsmodelVideoItem(_collectionVideos);
            final List<PlaylistWithVideos> _result = new ArrayList<PlaylistWithVideos>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final PlaylistWithVideos _item;
              final Playlist _tmpEntity;
              final String _tmpName;
              if (_cursor.isNull(_cursorIndexOfName)) {
                _tmpName = null;
              } else {
                _tmpName = _cursor.getString(_cursorIndexOfName);
              }
              final long _tmpId;
              _tmpId = _cursor.getLong(_cursorIndexOfId);
              // The Playlist constructor takes the name first and the id second, the reverse of
              // the column order.
              _tmpEntity = new Playlist(_tmpName, _tmpId);
              ArrayList<VideoItem> _tmpVideosCollection_1 = null;
              final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
              // Every id read in the first pass has a list, so this finds it; a playlist with no
              // linked videos gets its empty list.
              _tmpVideosCollection_1 = _collectionVideos.get(_tmpKey_1);
              if (_tmpVideosCollection_1 == null) {
                _tmpVideosCollection_1 = new ArrayList<VideoItem>();
              }
              _item = new PlaylistWithVideos(_tmpEntity, _tmpVideosCollection_1);
              _result.add(_item);
            }
            // The transaction only reads, but it is marked successful so that endTransaction
            // commits instead of rolling back.
            database.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          database.endTransaction();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Fills the map's lists with the videos linked to each playlist id through the junction table,
   * one query per batch of keys. An empty map returns at once without querying.
   */
  private void __fetchRelationshipvideoAsmodelVideoItem(final LongSparseArray<ArrayList<VideoItem>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    // check if the size is too big, if so divide;
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // Bound parameters are capped, so a larger map is split into chunks of at most
      // MAX_BIND_PARAMETER_CNT keys, each fetched by a recursive call. With a limit of 999, 2100
      // keys would run as chunks of 999, 999 and 102.
      LongSparseArray<ArrayList<VideoItem>> _tmpInnerMap = new LongSparseArray<ArrayList<VideoItem>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        // The chunk map holds the same list objects as the outer map, so videos added during a
        // chunk's fetch land in the caller's lists.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipvideoAsmodelVideoItem(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<VideoItem>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      // Fetches the last, partly filled chunk; it is skipped when the key count is an exact
      // multiple of the limit.
      if (_tmpIndex > 0) {
        __fetchRelationshipvideoAsmodelVideoItem(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The query selects the eight video columns and then the junction's video_playlist_id as the
    // ninth column, at index 8, which tells which playlist each row belongs to.
    _stringBuilder.append("SELECT `video`.`id` AS `id`,`video`.`video_id` AS `video_id`,`video`.`path` AS `path`,`video`.`name` AS `name`,`video`.`size` AS `size`,`video`.`date` AS `date`,`video`.`duration` AS `duration`,`video`.`subtitles_path` AS `subtitles_path`,_junction.`video_playlist_id` FROM `video_playlist_video` AS _junction INNER JOIN `video` ON (_junction.`video_id` = `video`.`id`) WHERE _junction.`video_playlist_id` IN (");
    final int _inputSize = _map.size();
    // One placeholder is appended per key, so 3 keys give IN (?,?,?).
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Keys are bound in the map's key order from index 1, matching the placeholders one for one.
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(database, _stmt, false, null);
    try {
      // _junction.video_playlist_id;
      final int _itemKeyIndex = 8;
      if (_itemKeyIndex == -1) {
        return;
      }
      // These indexes are fixed by the order of the SELECT list above, not looked up by name.
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfVideoId = 1;
      final int _cursorIndexOfPath = 2;
      final int _cursorIndexOfName = 3;
      final int _cursorIndexOfSize = 4;
      final int _cursorIndexOfDate = 5;
      final int _cursorIndexOfDuration = 6;
      final int _cursorIndexOfSubtitlesPath = 7;
      while (_cursor.moveToNext()) {
        final long _tmpKey = _cursor.getLong(_itemKeyIndex);
        // A row whose playlist id is not in this map is skipped.
        final ArrayList<VideoItem> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final VideoItem _item_1;
          final long _tmpId = _cursor.getLong(_cursorIndexOfId);
          final long _tmpVideoId = _cursor.getLong(_cursorIndexOfVideoId);
          // A NULL path, name or subtitles path stays null; the numeric columns are read as they
          // are stored.
          final String _tmpPath = _cursor.isNull(_cursorIndexOfPath) ? null : _cursor.getString(_cursorIndexOfPath);
          final String _tmpName = _cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName);
          final long _tmpSize = _cursor.getLong(_cursorIndexOfSize);
          final long _tmpDate = _cursor.getLong(_cursorIndexOfDate);
          final long _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
          final String _tmpSubtitlesPath = _cursor.isNull(_cursorIndexOfSubtitlesPath) ? null : _cursor.getString(_cursorIndexOfSubtitlesPath);
          _item_1 = new VideoItem(_tmpId, _tmpVideoId, _tmpPath, _tmpName, _tmpSize, _tmpDate, _tmpDuration, _tmpSubtitlesPath);
          // One VideoItem is added per junction row, so a video linked to two playlists appears in
          // both lists as separate objects.
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }
}
