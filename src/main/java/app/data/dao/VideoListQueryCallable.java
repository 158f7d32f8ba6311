package app.data.dao;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import model.VideoItem;

/**
 * This is the one-shot form of VideoListCallable, run once under a cancellation signal.
 */
public final class VideoListQueryCallable implements Callable<List<VideoItem>> {
    public final VideoDaoImpl videoDao;
    public final v1.e_2 query;

    public  VideoListQueryCallable(VideoDaoImpl videoDao, v1.e_2 query) {
        this.videoDao = videoDao;
        this.query = query;
    }

    @Override
    public List<VideoItem> call() throws Exception {
        final Cursor cursor = com.google.android.gms.internal.ads.h0_2.j(videoDao.database, query, false);
        try {
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                // readVideo maps partial projections, defaulting any absent column to 0 or null.
                arrayList.add(VideoDaoImpl.readVideo(videoDao, cursor));
            }
            return arrayList;
        } finally {
            cursor.close();
        }
    }
}
