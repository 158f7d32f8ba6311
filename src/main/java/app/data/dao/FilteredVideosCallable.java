package app.data.dao;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import model.VideoItem;

/**
 * This callable runs repeatedly for an observed query and holds one bound statement across all
 * runs.
 */
public final class FilteredVideosCallable implements Callable<List<VideoItem>> {
    public final VideoDaoImpl videoDao;
    public final r1.a0_2 statement;

    public  FilteredVideosCallable(VideoDaoImpl videoDao, r1.a0_2 statement) {
        this.videoDao = videoDao;
        this.statement = statement;
    }

    // The statement is reused on every run, so it is released only when this callable is collected.
    @Override
    public final void finalize() {
        statement.m();
    }

    @Override
    public List<VideoItem> call() throws Exception {
        // Columns are looked up with h6.b_2.f, unlike readVideo, and indexes are used without a -1
        // check, so this mapper relies on SELECT * returning every column.
        final Cursor cursor = com.google.android.gms.internal.ads.h0_2.j(videoDao.database, statement, false);
        try {
            final int idIndex = h6.b_2.f(cursor, "id");
            final int videoIdIndex = h6.b_2.f(cursor, "video_id");
            final int pathIndex = h6.b_2.f(cursor, "path");
            final int nameIndex = h6.b_2.f(cursor, "name");
            final int sizeIndex = h6.b_2.f(cursor, "size");
            final int dateIndex = h6.b_2.f(cursor, "date");
            final int durationIndex = h6.b_2.f(cursor, "duration");
            final int subtitlesPathIndex = h6.b_2.f(cursor, "subtitles_path");
            List<VideoItem> arrayList = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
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
            // Only the cursor is closed here; the statement must survive for the next run.
            cursor.close();
        }
    }
}
