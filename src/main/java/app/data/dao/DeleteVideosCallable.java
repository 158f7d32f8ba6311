package app.data.dao;

import kotlin.Unit;

import java.util.concurrent.Callable;

import model.VideoItem;

/**
 * This deletes all given videos between beginTransaction() and endTransaction(), with
 * setTransactionSuccessful() only after handleMultiple returns.
 */
public final class DeleteVideosCallable implements Callable<Unit> {
    public final VideoDaoImpl videoDao;
    public final VideoItem[] videos;

    public  DeleteVideosCallable(VideoDaoImpl videoDao, VideoItem[] videos) {
        this.videoDao = videoDao;
        this.videos = videos;
    }

    @Override
    public Unit call() throws Exception {
        videoDao.database.beginTransaction();
        try {
            videoDao.deleteAdapter.handleMultiple(videos);
            videoDao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            // endTransaction() runs in finally, so it runs even when a delete throws.
            videoDao.database.endTransaction();
        }
    }
}
