/*
 * Implements FTP server data access on a Room database. Each write runs as a suspend call through
 * CoroutinesRoom, and each is handed to a small Callable that wraps the matching insert, delete or
 * update adapter in one transaction. A lookup by id reads a single ftp_server row into an
 * FtpServer. The full list is served as LiveData that reruns its query whenever the ftp_server
 * table is invalidated. The three adapters are built once in the constructor and are shared by
 * every call, and each one holds the prepared statement for its SQL.
 */
package app.data.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.util.DBUtil;

import androidx.room.CoroutinesRoom;
import kotlin.coroutines.Continuation;
import androidx.room.util.CursorUtil;
import entity.FtpServer;
import kotlin.Unit;
import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import java.util.List;
import java.util.concurrent.Callable;

public final class FtpServerDaoImpl implements FtpServerDao {
   /**
    * This is the database that every adapter and query runs against. The Callable classes reach it
    * through this field to begin and end their transactions.
    */
   public final RoomDatabase database;
   public final FtpServerInserter insertionAdapter;
   public final FtpServerDeleter deletionAdapter;
   public final FtpServerUpdater updateAdapter;

   public FtpServerDaoImpl(RoomDatabase __db) {
      this.database = __db;
      this.insertionAdapter = new FtpServerInserter(__db);
      this.deletionAdapter = new FtpServerDeleter(__db);
      this.updateAdapter = new FtpServerUpdater(__db);
   }

   @Override
   public Object insert(final FtpServer server, final Continuation<? super Long> $completion) {
      // The true flag asks for a write-capable context. The result is the new row id, produced by
      // FtpServerInsertCall.
      return CoroutinesRoom.execute(this.database, true, new FtpServerInsertCall(this, server), $completion);
   }

   @Override
   public Object delete(final FtpServer[] servers, final Continuation<? super Unit> $completion) {
      // All the given servers are deleted in one transaction, matched only by id. An id with no
      // row removes nothing and raises no error.
      return CoroutinesRoom.execute(this.database, true, new FtpServerDeleteArrayCall(this, servers), $completion);
   }

   @Override
   public Object update(final FtpServer[] servers, final Continuation<? super Unit> $completion) {
      return CoroutinesRoom.execute(this.database, true, new FtpServerUpdateArrayCall(this, servers), $completion);
   }

   @Override
   public Object getById(final long id, final Continuation<? super FtpServer> $completion) {
      // The id is bound as the only parameter. The acquired query is released in the finally block
      // below, so it serves exactly one run.
      final String _sql = "SElECT * FROM ftp_server WHERE id = ?";
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
      int _argIndex = 1;
      _statement.bindLong(_argIndex, id);
      // Lets a cancelled coroutine interrupt the query while it is running.
      final CancellationSignal _cancellationSignal = new CancellationSignal();
      return CoroutinesRoom.execute(this.database, false, _cancellationSignal, new Callable<FtpServer>() {
         @Override
         public FtpServer call() throws Exception {
            final Cursor _cursor = DBUtil.query(database, _statement, false, null);
            try {
               // Column indexes are looked up by name, so a schema that lacks any of these columns
               // throws instead of reading the wrong data.
               final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
               final int _cursorIndexOfHost = CursorUtil.getColumnIndexOrThrow(_cursor, "host");
               final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
               final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
               final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
               final int _cursorIndexOfDirectoryPath = CursorUtil.getColumnIndexOrThrow(_cursor, "directory_path");
               final FtpServer _result;
               // Only the first row is read; if nothing matches, the result is null. Each text
               // column maps SQL NULL to a Java null rather than to an empty string.
               if (_cursor.moveToFirst()) {
                  final long _tmpId;
                  _tmpId = _cursor.getLong(_cursorIndexOfId);
                  final String _tmpHost;
                  if (_cursor.isNull(_cursorIndexOfHost)) {
                     _tmpHost = null;
                  } else {
                     _tmpHost = _cursor.getString(_cursorIndexOfHost);
                  }
                  final String _tmpUsername;
                  if (_cursor.isNull(_cursorIndexOfUsername)) {
                     _tmpUsername = null;
                  } else {
                     _tmpUsername = _cursor.getString(_cursorIndexOfUsername);
                  }
                  final String _tmpPassword;
                  if (_cursor.isNull(_cursorIndexOfPassword)) {
                     _tmpPassword = null;
                  } else {
                     _tmpPassword = _cursor.getString(_cursorIndexOfPassword);
                  }
                  final String _tmpName;
                  if (_cursor.isNull(_cursorIndexOfName)) {
                     _tmpName = null;
                  } else {
                     _tmpName = _cursor.getString(_cursorIndexOfName);
                  }
                  final String _tmpDirectoryPath;
                  if (_cursor.isNull(_cursorIndexOfDirectoryPath)) {
                     _tmpDirectoryPath = null;
                  } else {
                     _tmpDirectoryPath = _cursor.getString(_cursorIndexOfDirectoryPath);
                  }
                  _result = new FtpServer(_tmpId, _tmpHost, _tmpUsername, _tmpPassword, _tmpName, _tmpDirectoryPath);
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
   public LiveData<List<FtpServer>> getAll() {
      final String _sql = "SELECT * FROM ftp_server";
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
      // The tracker watches ftp_server, so any write to that table reruns FtpServerQueryAll. The
      // false flag means the query does not run inside a transaction.
      return this.database.getInvalidationTracker().createLiveData(new String[] {"ftp_server"}, false, new FtpServerQueryAll(this, _statement));
   }
}
