/*
 * Supplies the concrete VideoDatabase that Room builds: it creates the version 4 schema on a new
 * file, checks the tables of a migrated file against the expected shape, and lazily creates one
 * DAO object per accessor. createOpenHelper wires a RoomOpenHelper delegate into the SQLite open
 * helper, so its createAllTables, onOpen and onValidateSchema hooks run on the real connection.
 * createInvalidationTracker names the six tables whose changes reach observers, and clearAllTables
 * empties those same tables in one transaction. The DAO caches are shared fields guarded by
 * double-checked locking on the database object.
 */
package sk.talberel.videoandmusic.db;

import androidx.room.util.DBUtil;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;

import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;

import androidx.room.util.TableInfo;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

import androidx.sqlite.db.SupportSQLiteDatabase;

import app.data.dao.FolderDao;
import app.data.dao.FtpServerDao;
import app.data.dao.FtpServerDaoImpl;
import app.data.dao.ItemDao;
import app.data.dao.TransferHistoryDao;
import app.data.dao.TransferHistoryDaoImpl;
import app.data.dao.VideoDaoImpl;
import app.data.dao.FolderDao_Impl;
import app.data.dao.VideoPlaylistDao;
import app.data.dao.VideoPlaylistDao_Impl;
import app.data.dao.VideoPlaylistVideoDao;
import app.data.dao.VideoPlaylistVideoDaoImpl;

public final class VideoDatabase_Impl extends VideoDatabase {
    /**
     * Cached DAOs, each null until its accessor first runs; volatile so the unlocked read in an
     * accessor sees a fully constructed object published by another thread.
     */
    public volatile FolderDao_Impl folderDao;
    public volatile FtpServerDaoImpl ftpServerDao;
    public volatile TransferHistoryDaoImpl transferHistoryDao;
    public volatile VideoDaoImpl videoDao;
    public volatile VideoPlaylistDao_Impl videoPlaylistDao;
    public volatile VideoPlaylistVideoDaoImpl videoPlaylistVideoDao;

    /**
     * Called by Room while the database is built; the returned helper opens the file named in
     * configuration only when first asked, and its delegate decides what happens on create, open,
     * upgrade and validation.
     */
    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The 4 is the schema version: a file at a lower version goes through the migrations
        // registered in VideoDatabase and then onValidateSchema, while a new file goes straight to
        // createAllTables.
        final RoomOpenHelper _openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(4) {
            @Override
            public void createAllTables(final SupportSQLiteDatabase _db) {
                // This video DDL matches the table MIGRATION_2_3 builds, so a fresh install and an
                // upgraded one end up with identical schemas; changing one without the other
                // breaks validation.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `video` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `video_id` INTEGER NOT NULL, `path` TEXT NOT NULL, `name` TEXT NOT NULL, `size` INTEGER NOT NULL, `date` INTEGER NOT NULL, `duration` INTEGER NOT NULL, `subtitles_path` TEXT NOT NULL DEFAULT '')");
                _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_video_path_name` ON `video` (`path`, `name`)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `folder` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `path` TEXT NOT NULL DEFAULT '', `is_media` INTEGER NOT NULL)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `transfer_history` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `uri` TEXT NOT NULL, `name` TEXT NOT NULL, `size` INTEGER NOT NULL, `mime_type` TEXT NOT NULL, `extension` TEXT NOT NULL, `is_sent` INTEGER NOT NULL, `duration` INTEGER NOT NULL, `date` INTEGER NOT NULL)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `video_playlist` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `video_playlist_video` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `video_playlist_id` INTEGER NOT NULL, `video_id` INTEGER NOT NULL, FOREIGN KEY(`video_id`) REFERENCES `video`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`video_playlist_id`) REFERENCES `video_playlist`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                _db.execSQL("CREATE INDEX IF NOT EXISTS `index_video_playlist_video_video_playlist_id` ON `video_playlist_video` (`video_playlist_id`)");
                _db.execSQL("CREATE INDEX IF NOT EXISTS `index_video_playlist_video_video_id` ON `video_playlist_video` (`video_id`)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `ftp_server` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `host` TEXT NOT NULL, `username` TEXT NOT NULL, `password` TEXT NOT NULL, `name` TEXT NOT NULL, `directory_path` TEXT NOT NULL)");
                // room_master_table keeps the identity hash that RoomOpenHelper compares on each
                // open with the hashes passed to it below; a mismatch means the schema changed
                // without a version change, and opening fails.
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '325d3b8232a3cb8e3a4c96f92abf4a8b')");
            }

            @Override
            public void dropAllTables(final SupportSQLiteDatabase _db) {
                // Drops every table of the schema; RoomOpenHelper calls this when it recreates the
                // database instead of migrating it, and createAllTables then rebuilds them empty.
                _db.execSQL("DROP TABLE IF EXISTS `video`");
                _db.execSQL("DROP TABLE IF EXISTS `folder`");
                _db.execSQL("DROP TABLE IF EXISTS `transfer_history`");
                _db.execSQL("DROP TABLE IF EXISTS `video_playlist`");
                _db.execSQL("DROP TABLE IF EXISTS `video_playlist_video`");
                _db.execSQL("DROP TABLE IF EXISTS `ftp_server`");
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        // Fails on a null callback entry
                        mCallbacks.get(_i).getClass();
                    }
                }
            }

            // Runs once, right after createAllTables has built a new file, and never for a file
            // that was upgraded.
            @Override
            public void onCreate(final SupportSQLiteDatabase _db) {
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        // Fails on a null callback entry
                        mCallbacks.get(_i).getClass();
                    }
                }
            }

            @Override
            public void onOpen(final SupportSQLiteDatabase _db) {
                mDatabase = _db;
                _db.execSQL("PRAGMA foreign_keys = ON");
                // Sets up the tracking Room uses to notify observers of the tables listed in
                // createInvalidationTracker; running on every open means a reopened connection is
                // tracked again.
                internalInitInvalidationTracker(_db);
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        // The connection is already stored, foreign keys are on and tracking is
                        // ready before any callback sees it.
                        mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            @Override
            public void onPostMigrate(final SupportSQLiteDatabase _db) {
            }

            @Override
            public void onPreMigrate(final SupportSQLiteDatabase _db) {
                // Runs before the migrations start.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            // Checks the six tables one by one in a fixed order and returns at the first whose
            // live shape, read with TableInfo.read, differs from the expected TableInfo in
            // columns, types, not-null flags, defaults, foreign keys or indexes. The HashMap and
            // HashSet sizes are only capacity hints.
            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase _db) {
                final HashMap<String, TableInfo.Column> _columnsVideo = new HashMap<String, TableInfo.Column>(8);
                // The fourth argument marks the column's place in the primary key: 1 for id and 0
                // for every other column.
                _columnsVideo.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsVideo.put("video_id", new TableInfo.Column("video_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsVideo.put("path", new TableInfo.Column("path", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsVideo.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsVideo.put("size", new TableInfo.Column("size", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsVideo.put("date", new TableInfo.Column("date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsVideo.put("duration", new TableInfo.Column("duration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // The default is held as SQL text with its quotes, matching DEFAULT '' in the
                // CREATE TABLE statements; a video table upgraded without that default would
                // compare unequal here and fail.
                _columnsVideo.put("subtitles_path", new TableInfo.Column("subtitles_path", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysVideo = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesVideo = new HashSet<TableInfo.Index>(1);
                // true marks the index unique, and the column lists are compared in order, so an
                // index on (name, path) would not match.
                _indicesVideo.add(new TableInfo.Index("index_video_path_name", true, Arrays.asList("path", "name"), Arrays.asList("ASC", "ASC")));
                final TableInfo _infoVideo = new TableInfo("video", _columnsVideo, _foreignKeysVideo, _indicesVideo);
                final TableInfo _existingVideo = TableInfo.read(_db, "video");
                // A mismatch stops validation here; RoomOpenHelper turns the false result into an
                // exception carrying the expected and found descriptions, so the file is not used
                // with a wrong schema.
                if (!_infoVideo.equals(_existingVideo)) {
                    return new RoomOpenHelper.ValidationResult(false, "video(sk.talberel.videoandmusic.db.entities.Video).\n"
                            + " Expected:\n" + _infoVideo + "\n"
                            + " Found:\n" + _existingVideo);
                }
                final HashMap<String, TableInfo.Column> _columnsFolder = new HashMap<String, TableInfo.Column>(4);
                _columnsFolder.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFolder.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // Same quoted default as video.subtitles_path; MIGRATION_2_3 and createAllTables
                // both declare it.
                _columnsFolder.put("path", new TableInfo.Column("path", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
                _columnsFolder.put("is_media", new TableInfo.Column("is_media", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysFolder = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesFolder = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoFolder = new TableInfo("folder", _columnsFolder, _foreignKeysFolder, _indicesFolder);
                final TableInfo _existingFolder = TableInfo.read(_db, "folder");
                if (!_infoFolder.equals(_existingFolder)) {
                    return new RoomOpenHelper.ValidationResult(false, "folder(sk.talberel.videoandmusic.db.entities.Folder).\n"
                            + " Expected:\n" + _infoFolder + "\n"
                            + " Found:\n" + _existingFolder);
                }
                final HashMap<String, TableInfo.Column> _columnsTransferHistory = new HashMap<String, TableInfo.Column>(9);
                _columnsTransferHistory.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTransferHistory.put("uri", new TableInfo.Column("uri", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTransferHistory.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTransferHistory.put("size", new TableInfo.Column("size", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTransferHistory.put("mime_type", new TableInfo.Column("mime_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTransferHistory.put("extension", new TableInfo.Column("extension", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTransferHistory.put("is_sent", new TableInfo.Column("is_sent", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTransferHistory.put("duration", new TableInfo.Column("duration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTransferHistory.put("date", new TableInfo.Column("date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysTransferHistory = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesTransferHistory = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoTransferHistory = new TableInfo("transfer_history", _columnsTransferHistory, _foreignKeysTransferHistory, _indicesTransferHistory);
                final TableInfo _existingTransferHistory = TableInfo.read(_db, "transfer_history");
                if (!_infoTransferHistory.equals(_existingTransferHistory)) {
                    return new RoomOpenHelper.ValidationResult(false, "transfer_history(sk.talberel.videoandmusic.db.entities.TransferHistory).\n"
                            + " Expected:\n" + _infoTransferHistory + "\n"
                            + " Found:\n" + _existingTransferHistory);
                }
                final HashMap<String, TableInfo.Column> _columnsVideoPlaylist = new HashMap<String, TableInfo.Column>(2);
                _columnsVideoPlaylist.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsVideoPlaylist.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysVideoPlaylist = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesVideoPlaylist = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoVideoPlaylist = new TableInfo("video_playlist", _columnsVideoPlaylist, _foreignKeysVideoPlaylist, _indicesVideoPlaylist);
                final TableInfo _existingVideoPlaylist = TableInfo.read(_db, "video_playlist");
                if (!_infoVideoPlaylist.equals(_existingVideoPlaylist)) {
                    return new RoomOpenHelper.ValidationResult(false, "video_playlist(sk.talberel.videoandmusic.db.entities.VideoPlaylist).\n"
                            + " Expected:\n" + _infoVideoPlaylist + "\n"
                            + " Found:\n" + _existingVideoPlaylist);
                }
                final HashMap<String, TableInfo.Column> _columnsVideoPlaylistVideo = new HashMap<String, TableInfo.Column>(3);
                _columnsVideoPlaylistVideo.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsVideoPlaylistVideo.put("video_playlist_id", new TableInfo.Column("video_playlist_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsVideoPlaylistVideo.put("video_id", new TableInfo.Column("video_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysVideoPlaylistVideo = new HashSet<TableInfo.ForeignKey>(2);
                // Arguments are the referenced table, the ON DELETE action, the ON UPDATE action,
                // the local columns and the referenced columns; they must mirror the FOREIGN KEY
                // clauses in the DDL exactly.
                _foreignKeysVideoPlaylistVideo.add(new TableInfo.ForeignKey("video", "CASCADE", "NO ACTION", Arrays.asList("video_id"), Arrays.asList("id")));
                _foreignKeysVideoPlaylistVideo.add(new TableInfo.ForeignKey("video_playlist", "CASCADE", "NO ACTION", Arrays.asList("video_playlist_id"), Arrays.asList("id")));
                final HashSet<TableInfo.Index> _indicesVideoPlaylistVideo = new HashSet<TableInfo.Index>(2);
                // false marks both indexes non-unique, so a video may sit in many playlists and a
                // playlist may hold many videos.
                _indicesVideoPlaylistVideo.add(new TableInfo.Index("index_video_playlist_video_video_playlist_id", false, Arrays.asList("video_playlist_id"), Arrays.asList("ASC")));
                _indicesVideoPlaylistVideo.add(new TableInfo.Index("index_video_playlist_video_video_id", false, Arrays.asList("video_id"), Arrays.asList("ASC")));
                final TableInfo _infoVideoPlaylistVideo = new TableInfo("video_playlist_video", _columnsVideoPlaylistVideo, _foreignKeysVideoPlaylistVideo, _indicesVideoPlaylistVideo);
                final TableInfo _existingVideoPlaylistVideo = TableInfo.read(_db, "video_playlist_video");
                if (!_infoVideoPlaylistVideo.equals(_existingVideoPlaylistVideo)) {
                    return new RoomOpenHelper.ValidationResult(false, "video_playlist_video(sk.talberel.videoandmusic.db.entities.VideoPlaylistVideo).\n"
                            + " Expected:\n" + _infoVideoPlaylistVideo + "\n"
                            + " Found:\n" + _existingVideoPlaylistVideo);
                }
                final HashMap<String, TableInfo.Column> _columnsFtpServer = new HashMap<String, TableInfo.Column>(6);
                _columnsFtpServer.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFtpServer.put("host", new TableInfo.Column("host", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFtpServer.put("username", new TableInfo.Column("username", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFtpServer.put("password", new TableInfo.Column("password", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFtpServer.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFtpServer.put("directory_path", new TableInfo.Column("directory_path", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysFtpServer = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesFtpServer = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoFtpServer = new TableInfo("ftp_server", _columnsFtpServer, _foreignKeysFtpServer, _indicesFtpServer);
                final TableInfo _existingFtpServer = TableInfo.read(_db, "ftp_server");
                if (!_infoFtpServer.equals(_existingFtpServer)) {
                    return new RoomOpenHelper.ValidationResult(false, "ftp_server(sk.talberel.videoandmusic.db.entities.FtpServer).\n"
                            + " Expected:\n" + _infoFtpServer + "\n"
                            + " Found:\n" + _existingFtpServer);
                }
                // Reached only when all six tables matched their expected shape.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "325d3b8232a3cb8e3a4c96f92abf4a8b", "23db645a2d7474cf9af1c07a52ca808b");
        // Gives _openHelper to the open helper factory from the configuration as its callback, so
        // the delegate's hooks run when that helper opens the file.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = new SupportSQLiteOpenHelper.Configuration(
                configuration.context, configuration.name, _openHelper, false, false);
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        // No FTS shadow tables and no views exist in this schema, so both maps are empty; only the
        // six tables named below are tracked, and a new table must be added to this list for its
        // changes to reach observers.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "video","folder","transfer_history","video_playlist","video_playlist_video","ftp_server");
    }

    @Override
    public void clearAllTables() {
        // Rejects a call from the main thread unless main-thread queries were allowed when the
        // database was built, since the deletes, checkpoint and VACUUM below can take long.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        // Chooses by SDK level between deferring foreign key checks inside the transaction and
        // switching enforcement off around it.
        boolean _supportsDeferForeignKeys = android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP;
        try {
            if (!_supportsDeferForeignKeys) {
                _db.execSQL("PRAGMA foreign_keys = FALSE");
            }
            super.beginTransaction();
            if (_supportsDeferForeignKeys) {
                // Deferring lets rows be deleted in any order: a row briefly pointing at a deleted
                // parent is checked only at commit, by which time it is gone too.
                _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
            }
            // With foreign keys on, deleting video already cascades to video_playlist_video, and
            // deleting video_playlist removes the remaining links, so the explicit link delete
            // finds little or nothing left.
            _db.execSQL("DELETE FROM `video`");
            _db.execSQL("DELETE FROM `folder`");
            _db.execSQL("DELETE FROM `transfer_history`");
            _db.execSQL("DELETE FROM `video_playlist`");
            _db.execSQL("DELETE FROM `video_playlist_video`");
            _db.execSQL("DELETE FROM `ftp_server`");
            // If a DELETE throws before this line, endTransaction below rolls every delete back
            // and the tables keep their rows.
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            if (!_supportsDeferForeignKeys) {
                // Restores enforcement for the connection once the transaction is over, on the
                // older path only.
                _db.execSQL("PRAGMA foreign_keys = TRUE");
            }
            // Moves the write-ahead log into the main file, then VACUUM rebuilds the file to
            // release the space the deleted rows held; VACUUM fails inside a transaction, so it is
            // skipped when the caller still has an outer transaction open.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        // No auto migrations exist, so every upgrade path comes from the Migration objects
        // registered in VideoDatabase.
        return Arrays.asList(new Migration[0]);
    }

    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet<Class<? extends AutoMigrationSpec>>();
    }

    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Each DAO maps to an empty list: none of them needs a type converter, so Room has nothing
        // to check against converters added on the builder.
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        _typeConvertersMap.put(FolderDao.class, Collections.emptyList());
        _typeConvertersMap.put(ItemDao.class, Collections.emptyList());
        _typeConvertersMap.put(TransferHistoryDao.class, Collections.emptyList());
        _typeConvertersMap.put(VideoPlaylistDao.class, Collections.emptyList());
        _typeConvertersMap.put(VideoPlaylistVideoDao.class, Collections.emptyList());
        _typeConvertersMap.put(FtpServerDao.class, Collections.emptyList());
        return _typeConvertersMap;
    }

    @Override
    public FolderDao folderDao() {
        // Double-checked locking on the database object: later calls return the cached DAO without
        // locking, and the second null test inside the lock keeps two racing threads from creating
        // two instances.
        if (folderDao != null) {
            return folderDao;
        } else {
            synchronized(this) {
                if(folderDao == null) {
                    folderDao = new FolderDao_Impl(this);
                }
                return folderDao;
            }
        }
    }

    @Override
    public FtpServerDao ftpServerDao() {
        // Same once-only creation as folderDao, sharing the same lock on the database object.
        if (ftpServerDao != null) {
            return ftpServerDao;
        } else {
            synchronized(this) {
                if(ftpServerDao == null) {
                    ftpServerDao = new FtpServerDaoImpl(this);
                }
                return ftpServerDao;
            }
        }
    }

    @Override
    public TransferHistoryDao transferHistoryDao() {
        // Same lazy, locked creation; the constructor receives this database, so the DAO runs its
        // queries through it.
        if (transferHistoryDao != null) {
            return transferHistoryDao;
        } else {
            synchronized(this) {
                if(transferHistoryDao == null) {
                    transferHistoryDao = new TransferHistoryDaoImpl(this);
                }
                return transferHistoryDao;
            }
        }
    }

    @Override
    public ItemDao videoDao() {
        // Returns the VideoDaoImpl through the ItemDao type that videoDao declares in
        // VideoDatabase.
        if (videoDao != null) {
            return videoDao;
        } else {
            synchronized(this) {
                if(videoDao == null) {
                    videoDao = new VideoDaoImpl(this);
                }
                return videoDao;
            }
        }
    }

    @Override
    public VideoPlaylistDao videoPlaylistDao() {
        // Same lazy, locked creation as the other accessors.
        if (videoPlaylistDao != null) {
            return videoPlaylistDao;
        } else {
            synchronized(this) {
                if(videoPlaylistDao == null) {
                    videoPlaylistDao = new VideoPlaylistDao_Impl(this);
                }
                return videoPlaylistDao;
            }
        }
    }

    @Override
    public VideoPlaylistVideoDao videoPlaylistVideoDao() {
        // Last of the cached DAOs; created once and then returned without locking.
        if (videoPlaylistVideoDao != null) {
            return videoPlaylistVideoDao;
        } else {
            synchronized(this) {
                if(videoPlaylistVideoDao == null) {
                    videoPlaylistVideoDao = new VideoPlaylistVideoDaoImpl(this);
                }
                return videoPlaylistVideoDao;
            }
        }
    }
}
