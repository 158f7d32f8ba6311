package app.data.dao;

import java.util.concurrent.Callable;

import model.VideoItem;

/**
 * This deletes all given videos between c() and k(), with o() only after e returns.
 */
public final class DeleteVideosCallable implements Callable<bb.h_2> {
    public final VideoDaoImpl videoDao;
    public final VideoItem[] videos;

    public  DeleteVideosCallable(VideoDaoImpl videoDao, VideoItem[] videos) {
        this.videoDao = videoDao;
        this.videos = videos;
    }

    @Override
    public bb.h_2 call() throws Exception {
        videoDao.database.c();
        try {
            videoDao.deleteAdapter.e(videos);
            videoDao.database.o();
            return bb.h_2.a;
        } finally {
            // k() runs in finally, so it runs even when a delete throws.
            videoDao.database.k();
        }
    }
}
