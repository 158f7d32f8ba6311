/*
 * Runs a caller-built query once for the suspending getAll overload and maps each row through
 * readVideo, which defaults any missing column to 0 or null.
 */
package app.data.dao;

import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteQuery;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import model.VideoItem;

public final class VideoListQueryCallable implements Callable<List<VideoItem>> {
    public final VideoDaoImpl videoDao;
    public final SupportSQLiteQuery query;

    public  VideoListQueryCallable(VideoDaoImpl videoDao, SupportSQLiteQuery query) {
        this.videoDao = videoDao;
        this.query = query;
    }

    @Override
    public List<VideoItem> call() throws Exception {
        final Cursor cursor = DBUtil.query(videoDao.database, query, false, null);
        try {
            // Pre-sized from getCount(); a query with no rows returns an empty list, never null.
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                arrayList.add(VideoDaoImpl.readVideo(videoDao, cursor));
            }
            return arrayList;
        } finally {
            // Closing the cursor in finally frees it even when mapping a row throws.
            cursor.close();
        }
    }
}
