/*
 * Runs the video-only history query, which keeps rows whose mime_type begins with video, with the
 * largest date first, and turns each row into a HistoryItem. It serves as the compute function of
 * the LiveData from TransferHistoryDaoImpl.getVideos. That LiveData reruns call after each
 * invalidation of transfer_history, so the same acquired query is reused and is released only in
 * finalize.
 */
package app.data.dao;

import android.database.Cursor;

import androidx.room.util.DBUtil;

import androidx.room.util.CursorUtil;
import entity.HistoryItem;
import androidx.room.RoomSQLiteQuery;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class TransferHistoryVideoQuery implements Callable {
   public final TransferHistoryDaoImpl dao;
   public final RoomSQLiteQuery statement;

   public TransferHistoryVideoQuery(TransferHistoryDaoImpl dao, RoomSQLiteQuery statement) {
      this.dao = dao;
      this.statement = statement;
   }

   /**
    * Releasing here rather than after each call keeps the statement usable for every rerun. It
    * returns to the pool once nothing references this object.
    */
   @Override
   public final void finalize() {
      this.statement.release();
   }

   public List<HistoryItem> call() {
      // The cursor is closed in the finally block on every run, but the statement itself stays
      // open.
      Cursor cursor = DBUtil.query(this.dao.database, this.statement, false, null);

      List<HistoryItem> result;
      try {
         // Indexes are looked up by name once per run. A missing column throws before any row is
         // read.
         int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
         int uriIndex = CursorUtil.getColumnIndexOrThrow(cursor, "uri");
         int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
         int sizeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "size");
         int mimeTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "mime_type");
         int extensionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "extension");
         int isSentIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_sent");
         int durationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "duration");
         int dateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "date");

         // The list is sized to the row count. When no video rows match, the result is an empty
         // list, never null.
         ArrayList<HistoryItem> list = new ArrayList<>(cursor.getCount());
         while (cursor.moveToNext()) {
            long id = cursor.getLong(idIndex);
            String uri;
            // Text columns keep SQL NULL as a Java null.
            if (cursor.isNull(uriIndex)) {
               uri = null;
            } else {
               uri = cursor.getString(uriIndex);
            }

            String name;
            if (cursor.isNull(nameIndex)) {
               name = null;
            } else {
               name = cursor.getString(nameIndex);
            }

            long size = cursor.getLong(sizeIndex);
            String mimeType;
            if (cursor.isNull(mimeTypeIndex)) {
               mimeType = null;
            } else {
               mimeType = cursor.getString(mimeTypeIndex);
            }

            String extension;
            if (cursor.isNull(extensionIndex)) {
               extension = null;
            } else {
               extension = cursor.getString(extensionIndex);
            }

            boolean isSent;
            // Any nonzero stored value reads as true, so the 1 written for a sent item gives true
            // and 0 gives false.
            if (cursor.getInt(isSentIndex) != 0) {
               isSent = true;
            } else {
               isSent = false;
            }

            long duration = cursor.getLong(durationIndex);
            long date = cursor.getLong(dateIndex);
            list.add(new HistoryItem(id, uri, name, size, mimeType, extension, isSent, duration, date));
         }

         result = list;
      } finally {
         cursor.close();
      }

      return result;
   }
}
