/*
 * Runs a prepared video query and turns every row into a VideoItem for the name search that
 * observeByName hands to Room's invalidation tracker. The tracker may call call() again each time
 * the video table changes. Each run therefore opens and closes its own cursor, while the one
 * statement held in the field is kept across runs.
 */
package app.data.dao;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import model.VideoItem;

public final class FilteredVideosCallable implements Callable<List<VideoItem>> {
    public final VideoDaoImpl videoDao;
    /**
     * Already bound by observeByName before it is passed in; call() only reads through it, so
     * every rerun sees the same search argument.
     */
    public final RoomSQLiteQuery statement;

    public  FilteredVideosCallable(VideoDaoImpl videoDao, RoomSQLiteQuery statement) {
        this.videoDao = videoDao;
        this.statement = statement;
    }

    // The statement is reused on every run, so it is released only when this callable is collected.
    @Override
    public final void finalize() {
        statement.release();
    }

    @Override
    public List<VideoItem> call() throws Exception {
        // Columns are looked up with getColumnIndexOrThrow, unlike readVideo, and indexes are used
        // without a -1 check, so this mapper relies on SELECT * returning every column.
        final Cursor cursor = DBUtil.query(videoDao.database, statement, false, null);
        try {
            final int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            final int videoIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "video_id");
            final int pathIndex = CursorUtil.getColumnIndexOrThrow(cursor, "path");
            final int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            final int sizeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "size");
            final int dateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "date");
            final int durationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "duration");
            final int subtitlesPathIndex = CursorUtil.getColumnIndexOrThrow(cursor, "subtitles_path");
            // The list is sized from getCount() before iterating; a search that matches no rows
            // gives an empty list, not null.
            List<VideoItem> arrayList = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                // Arguments follow the VideoItem constructor order id, video_id, path, name, size,
                // date, duration, subtitles_path; swapping two long values here would still
                // compile but fill the wrong fields.
                arrayList.add(new VideoItem(cursor.getLong(idIndex),
                        cursor.getLong(videoIdIndex),
                        cursor.isNull(pathIndex) ? null : cursor.getString(pathIndex),
                        cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex),
                        cursor.getLong(sizeIndex), cursor.getLong(dateIndex),
                        cursor.getLong(durationIndex),
                        cursor.isNull(subtitlesPathIndex) ? null : cursor.getString(subtitlesPathIndex)));
            }
            return arrayList;
        } finally {
            // Only the cursor is closed here; the statement stays open for the next rerun.
            cursor.close();
        }
    }
}
