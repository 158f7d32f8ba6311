package app.data.dao;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import model.VideoItem;

/**
 * This callable backs an observed raw query and is re-run on each change to "video".
 */
public final class VideoListCallable implements Callable<List<VideoItem>> {
    public final VideoDaoImpl videoDao;
    public final v1.e_2 query;

    public  VideoListCallable(VideoDaoImpl videoDao, v1.e_2 query) {
        this.videoDao = videoDao;
        this.query = query;
    }

    @Override
    public List<VideoItem> call() throws Exception {
        final Cursor cursor = com.google.android.gms.internal.ads.h0_2.j(videoDao.database, query, false);
        try {
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                // readVideo is used because a raw query may select only some columns; missing ones
                // become 0 or null.
                arrayList.add(VideoDaoImpl.readVideo(videoDao, cursor));
            }
            return arrayList;
        } finally {
            cursor.close();
        }
    }
}
