/*
 * Runs a one-row SUM query a single time and returns its value, or null when there is no row or
 * the sum itself is NULL.
 */
package app.data.dao;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import android.database.Cursor;

import java.util.concurrent.Callable;

public final class SumSizeCallable implements Callable<Long> {
    public final VideoDaoImpl videoDao;
    public final RoomSQLiteQuery statement;

    public SumSizeCallable(VideoDaoImpl videoDao, RoomSQLiteQuery statement) {
        this.videoDao = videoDao;
        this.statement = statement;
    }

    @Override
    public Long call() throws Exception {
        final Cursor cursor = DBUtil.query(videoDao.database, statement, false, null);
        try {
            final Long sum;
            // SQLite's SUM over zero matching rows yields NULL, so a pattern that matches nothing
            // returns null rather than 0.
            if (cursor.moveToFirst()) {
                sum = cursor.isNull(0) ? null : Long.valueOf(cursor.getLong(0));
            } else {
                sum = null;
            }
            return sum;
        } finally {
            cursor.close();
            // Released after this single run, because sumSize builds a fresh statement for each
            // call.
            statement.release();
        }
    }
}
