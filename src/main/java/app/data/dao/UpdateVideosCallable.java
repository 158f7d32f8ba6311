package app.data.dao;

import java.util.concurrent.Callable;

import model.VideoItem;

/**
 * This updates all given videos between c() and k(), with o() only after e returns.
 */
public final class UpdateVideosCallable implements Callable<bb.h_2> {
    public final VideoDaoImpl videoDao;
    public final VideoItem[] videos;

    public  UpdateVideosCallable(VideoDaoImpl videoDao, VideoItem[] videos) {
        this.videoDao = videoDao;
        this.videos = videos;
    }

    @Override
    public bb.h_2 call() throws Exception {
        videoDao.database.c();
        try {
            videoDao.updateAdapter.e(videos);
            videoDao.database.o();
            return bb.h_2.a;
        } finally {
            // k() runs in finally, so it runs even when an update throws.
            videoDao.database.k();
        }
    }
}
