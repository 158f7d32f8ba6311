/*
 * Runs the select-all query on ftp_server and turns each row into an FtpServer. It serves as the
 * compute function of the LiveData built by FtpServerDaoImpl.getAll. The same acquired query is
 * reused on every run, because the LiveData calls this again after each table invalidation. The
 * query is released only when this object is finalized.
 */
package app.data.dao;

import android.database.Cursor;

import androidx.room.util.DBUtil;

import androidx.room.util.CursorUtil;
import entity.FtpServer;
import androidx.room.RoomSQLiteQuery;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class FtpServerQueryAll implements Callable {
   public final FtpServerDaoImpl dao;
   public final RoomSQLiteQuery statement;

   public FtpServerQueryAll(FtpServerDaoImpl dao, RoomSQLiteQuery statement) {
      this.dao = dao;
      this.statement = statement;
   }

   /**
    * Releasing here, rather than after each call, keeps the statement available for reruns. The
    * pooled query goes back only once nothing references this object any longer.
    */
   @Override
   public final void finalize() {
      this.statement.release();
   }

   public List<FtpServer> call() {
      // The cursor is closed in the finally block whatever happens, but the statement stays open
      // for the next run.
      Cursor cursor = DBUtil.query(this.dao.database, this.statement, false, null);

      List<FtpServer> result;
      try {
         // Indexes are resolved by name once per run. A missing column throws before any row is
         // read.
         int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
         int hostIndex = CursorUtil.getColumnIndexOrThrow(cursor, "host");
         int usernameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "username");
         int passwordIndex = CursorUtil.getColumnIndexOrThrow(cursor, "password");
         int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
         int directoryPathIndex = CursorUtil.getColumnIndexOrThrow(cursor, "directory_path");

         // The list is sized to the row count. An empty table yields an empty list, never null.
         ArrayList<FtpServer> list = new ArrayList<>(cursor.getCount());
         while (cursor.moveToNext()) {
            long id = cursor.getLong(idIndex);
            String host;
            // Each text column keeps SQL NULL as a Java null, so fields that were absent on insert
            // come back absent.
            if (cursor.isNull(hostIndex)) {
               host = null;
            } else {
               host = cursor.getString(hostIndex);
            }

            String username;
            if (cursor.isNull(usernameIndex)) {
               username = null;
            } else {
               username = cursor.getString(usernameIndex);
            }

            String password;
            if (cursor.isNull(passwordIndex)) {
               password = null;
            } else {
               password = cursor.getString(passwordIndex);
            }

            String name;
            if (cursor.isNull(nameIndex)) {
               name = null;
            } else {
               name = cursor.getString(nameIndex);
            }

            String directoryPath;
            if (cursor.isNull(directoryPathIndex)) {
               directoryPath = null;
            } else {
               directoryPath = cursor.getString(directoryPathIndex);
            }

            list.add(new FtpServer(id, host, username, password, name, directoryPath));
         }

         result = list;
      } finally {
         cursor.close();
      }

      return result;
   }
}
