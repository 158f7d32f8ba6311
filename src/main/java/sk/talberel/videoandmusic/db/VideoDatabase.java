/*
 * Declares the Room database for the app's video, folder, transfer-history, playlist and
 * FTP-server tables and hands out one shared instance of it. Callers reach it through getDatabase
 * or Companion.getInstance, which build it once from the application context and register the
 * three migrations that carry an on-disk file from version 1 up to version 4. Each abstract DAO
 * accessor is implemented by VideoDatabase_Impl, which Room finds from this class when the builder
 * runs. The SQL in the migrations must produce exactly the tables the schema check in
 * VideoDatabase_Impl expects, or opening an upgraded file fails.
 */
package sk.talberel.videoandmusic.db;

import android.content.Context;

import androidx.room.Room;

import androidx.room.RoomDatabase;

import androidx.room.migration.Migration;

import androidx.sqlite.db.SupportSQLiteDatabase;

import app.data.dao.FolderDao;
import app.data.dao.FtpServerDao;
import app.data.dao.ItemDao;
import app.data.dao.TransferHistoryDao;
import app.data.dao.VideoPlaylistDao;
import app.data.dao.VideoPlaylistVideoDao;

public abstract class VideoDatabase extends RoomDatabase {

    public abstract FolderDao folderDao();
    public abstract FtpServerDao ftpServerDao();
    public abstract TransferHistoryDao transferHistoryDao();
    public abstract ItemDao videoDao();
    public abstract VideoPlaylistDao videoPlaylistDao();
    public abstract VideoPlaylistVideoDao videoPlaylistVideoDao();

    /**
     * Null until the first getInstance call; volatile so that a thread taking the unlocked path in
     * getInstance sees a fully built database rather than a half-published reference.
     */
    public static volatile VideoDatabase INSTANCE;

    public static final Companion Companion = new Companion();

    /**
     * Discards every existing video row: the table is dropped and rebuilt instead of altered, so
     * version 1 video data does not survive. Dropping the table also removes any indexes it had,
     * so the unique index on path is created afresh afterwards.
     */
    public static final Migration MIGRATION_1_2 = new Migration(1, 2) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("DROP TABLE video");
            database.execSQL("CREATE TABLE IF NOT EXISTS " +
                    "`video` " +
                    "(`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                    "`video_id` INTEGER NOT NULL, " +
                    "`uri` TEXT NOT NULL, " +
                    "`path` TEXT NOT NULL, " +
                    "`name` TEXT NOT NULL, " +
                    "`size` INTEGER NOT NULL, " +
                    "`date` INTEGER NOT NULL, " +
                    "`duration` INTEGER NOT NULL, " +
                    "`is_downloaded` INTEGER NOT NULL)");
            database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS " +
                    "`index_video_path` " +
                    "ON `video` (`path`)");
        }
    };

    /**
     * Rebuilds video again, losing its rows, now without uri and is_downloaded and with
     * subtitles_path defaulting to ''. Uniqueness moves from path alone to the pair (path, name),
     * so two rows may share a path as long as their names differ.
     */
    public static final Migration MIGRATION_2_3 = new Migration(2, 3) {
        @Override
        public void migrate(SupportSQLiteDatabase db) {
            db.execSQL("DROP TABLE video");
            db.execSQL("CREATE TABLE IF NOT EXISTS " +
                    "`video` " +
                    "(`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                    "`video_id` INTEGER NOT NULL, " +
                    "`path` TEXT NOT NULL, " +
                    "`name` TEXT NOT NULL, " +
                    "`size` INTEGER NOT NULL, " +
                    "`date` INTEGER NOT NULL, " +
                    "`duration` INTEGER NOT NULL, " +
                    "`subtitles_path` TEXT NOT NULL DEFAULT '')");
            db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS " +
                    "`index_video_path_name` " +
                    "ON `video` (`path`, `name`)");

            // The '' defaults on folder.path and video.subtitles_path are part of the expected
            // schema; leaving them out here would make the schema check in VideoDatabase_Impl
            // reject the upgraded file.
            db.execSQL("CREATE TABLE IF NOT EXISTS " +
                    "`folder` " +
                    "(`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                    "`name` TEXT NOT NULL, " +
                    "`path` TEXT NOT NULL DEFAULT '', " +
                    "`is_media` INTEGER NOT NULL)");

            db.execSQL("CREATE TABLE IF NOT EXISTS " +
                    "`transfer_history` " +
                    "(`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                    "`uri` TEXT NOT NULL, " +
                    "`name` TEXT NOT NULL, " +
                    "`size` INTEGER NOT NULL, " +
                    "`mime_type` TEXT NOT NULL, " +
                    "`extension` TEXT NOT NULL, " +
                    "`is_sent` INTEGER NOT NULL, " +
                    "`duration` INTEGER NOT NULL, " +
                    "`date` INTEGER NOT NULL)");

            db.execSQL("CREATE TABLE IF NOT EXISTS " +
                    "`video_playlist` " +
                    "(`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                    "`name` TEXT NOT NULL)");

            // Each link row joins one playlist to one video; ON DELETE CASCADE removes the link
            // when either side is deleted, which takes effect only because onOpen in
            // VideoDatabase_Impl switches foreign keys on.
            db.execSQL("CREATE TABLE IF NOT EXISTS " +
                    "`video_playlist_video` " +
                    "(`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                    "`video_playlist_id` INTEGER NOT NULL, " +
                    "`video_id` INTEGER NOT NULL, " +
                    "FOREIGN KEY(`video_id`) REFERENCES `video`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE " +
                    ", FOREIGN KEY(`video_playlist_id`) REFERENCES `video_playlist`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
            // Indexes on both foreign-key columns let cascading deletes and lookups by playlist or
            // by video avoid scanning the whole link table.
            db.execSQL("CREATE INDEX IF NOT EXISTS " +
                    "`index_video_playlist_video_video_playlist_id` " +
                    "ON `video_playlist_video` (`video_playlist_id`)");
            db.execSQL("CREATE INDEX IF NOT EXISTS " +
                    "`index_video_playlist_video_video_id` " +
                    "ON `video_playlist_video` (`video_id`)");
        }
    };

    /**
     * Only adds ftp_server, so rows in all the other tables carry over from version 3 unchanged.
     */
    public static final Migration MIGRATION_3_4 = new Migration(3, 4) {
        @Override
        public void migrate(SupportSQLiteDatabase db) {
            db.execSQL("CREATE TABLE IF NOT EXISTS " +
                    "`ftp_server` " +
                    "(`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                    "`host` TEXT NOT NULL, " +
                    "`username` TEXT NOT NULL, " +
                    "`password` TEXT NOT NULL, " +
                    "`name` TEXT NOT NULL, " +
                    "`directory_path` TEXT NOT NULL)");
        }
    };

    /**
     * The shared database, for Kotlin callers: there `VideoDatabase.Companion` names the nested
     * class rather than the field.
     */
    public static VideoDatabase getDatabase(Context context) {
        return Companion.getInstance(context);
    }

    // Singleton
    public static final class Companion {
        /**
         * Double-checked locking: the unlocked null test keeps later calls lock-free, and the lock
         * on this Companion object lets only one thread build the database.
         */
        public final VideoDatabase getInstance(Context context) {
            if (INSTANCE == null) {
                synchronized (this) {
                    // Another thread may have built it while this one waited for the lock.
                    if (INSTANCE != null) return INSTANCE;
                    // The application context keeps the long-lived singleton from holding on to an
                    // Activity; "video_database" is the file name, so changing it would open a
                    // different, empty file.
                    RoomDatabase.Builder builder = Room.databaseBuilder(
                            context.getApplicationContext(),
                            VideoDatabase.class,
                            "video_database"
                    );
                    // Room chains these by their start and end versions, so a version 1 file runs
                    // all three in order; a version 5 would need its own Migration added here.
                    builder.addMigrations(
                            MIGRATION_1_2,
                            MIGRATION_2_3,
                            MIGRATION_3_4
                    );
                    // build does not open the file yet; tables are created or migrated on the
                    // first real database access.
                    INSTANCE = (VideoDatabase) builder.build();
                }
            }
            return INSTANCE;
        }
    }
}
