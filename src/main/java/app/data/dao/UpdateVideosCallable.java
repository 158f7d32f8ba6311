package app.data.dao;

import kotlin.Unit;

import java.util.concurrent.Callable;

import model.VideoItem;

/**
 * This updates all given videos between beginTransaction() and endTransaction(), with
 * setTransactionSuccessful() only after handleMultiple returns.
 */
public final class UpdateVideosCallable implements Callable<Unit> {
    public final VideoDaoImpl videoDao;
    public final VideoItem[] videos;

    public  UpdateVideosCallable(VideoDaoImpl videoDao, VideoItem[] videos) {
        this.videoDao = videoDao;
        this.videos = videos;
    }

    @Override
    public Unit call() throws Exception {
        videoDao.database.beginTransaction();
        try {
            videoDao.updateAdapter.handleMultiple(videos);
            videoDao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            // endTransaction() runs in finally, so it runs even when an update throws.
            videoDao.database.endTransaction();
        }
    }
}
