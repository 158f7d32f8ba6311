/*
 * Runs a caller-built query and maps every row with readVideo, so a query that selects only some
 * columns still loads, with missing fields left 0 or null. observeQuery gives it to the
 * invalidation tracker, which may call it again on each change to the video table.
 */
package app.data.dao;

import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteQuery;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import model.VideoItem;

public final class VideoListCallable implements Callable<List<VideoItem>> {
    public final VideoDaoImpl videoDao;
    public final SupportSQLiteQuery query;

    public  VideoListCallable(VideoDaoImpl videoDao, SupportSQLiteQuery query) {
        this.videoDao = videoDao;
        this.query = query;
    }

    @Override
    public List<VideoItem> call() throws Exception {
        final Cursor cursor = DBUtil.query(videoDao.database, query, false, null);
        try {
            // Sized from getCount(); an empty result yields an empty list.
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                arrayList.add(VideoDaoImpl.readVideo(videoDao, cursor));
            }
            return arrayList;
        } finally {
            // Only the cursor is closed; the query object stays usable for reruns.
            cursor.close();
        }
    }
}
