/*
 * Checks the Room video database from Java. One test writes, reads, updates and deletes video and
 * folder rows through the DAOs and repositories. The other builds a version 1 file by hand and
 * checks that opening it reaches version 4 with all expected tables. Kotlin suspend functions are
 * called from Java by passing a continuation, and await runs each call to completion with
 * runBlocking. setUp and tearDown null the VideoDatabase.INSTANCE singleton around each test, so
 * no test sees a database another test opened.
 */
package sk.talberel.videoandmusic.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.sqlite.db.SimpleSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.test.core.app.ApplicationProvider;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.data.dao.FolderDao;
import app.data.dao.ItemDao;
import data.FolderRepository;
import data.VideoRepository;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import model.Folder;
import model.VideoItem;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class) // the database needs no more than a plain Application
public class VideoDatabaseTest {
    private Context context;

    /** One suspend DAO or repository call, given its continuation. */
    private interface Call<T> {
        /**
         * Suspend functions take the continuation as an extra last argument when called from Java,
         * and they return either the result or a marker that they have suspended.
         */
        Object invoke(Continuation<? super T> continuation);
    }

    private static <T> T await(Call<T> call) throws InterruptedException {
        // runBlocking blocks the test thread until the call completes and returns its value, so
        // the assertions see finished writes.
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> call.invoke(continuation));
    }

    @Before
    public void setUp() {
        context = ApplicationProvider.getApplicationContext();
        VideoDatabase.INSTANCE = null;
    }

    @After
    public void tearDown() {
        // Closing the file lets the next test create or migrate a new one; this assumes the test
        // opened the database.
        VideoDatabase.INSTANCE.close();
        VideoDatabase.INSTANCE = null;
    }

    @Test
    public void videoAndFolderRowsThroughTheDaos() throws Exception {
        VideoDatabase db = VideoDatabase.Companion.getInstance(context);
        VideoRepository videos = new VideoRepository(context, db.videoDao());
        ItemDao videoDao = videos.getVideoDao();

        await(c -> videoDao.insert(Collections.singletonList(
                new VideoItem(0, 7, "/movies", "a.mp4", 100, 1700000000, 5000, "")), c));
        List<VideoItem> found = await(c -> videos.getVideos(
                new SimpleSQLiteQuery("SELECT * FROM video WHERE path = ?", new Object[] {"/movies"}), c));
        assertEquals(1, found.size());
        VideoItem video = found.get(0);
        assertEquals("a.mp4", video.name);
        assertEquals(7, video.videoId);
        assertEquals(1, (int) await(c -> videos.getCount("/movies", c)));
        // One row of size 100 gives a count of 1 and a total of 100 for the path.
        assertEquals(100L, (long) await(c -> videos.getTotalSize("/movies", c)));

        // addVideos stores changes to rows that already have an id.
        VideoItem renamed = new VideoItem(video.id, video.videoId, video.path, "b.mp4", video.size, video.date, video.duration, "/subs/b.srt");
        // Keeping video.id makes this an update: the table still holds exactly one row, now the
        // renamed one.
        await(c -> videos.addVideos(Collections.singletonList(renamed), c));
        List<VideoItem> all = await(videoDao::getAll);
        assertEquals(Collections.singletonList(renamed), all);

        await(c -> videos.deleteVideos(all, c));
        // The cast is needed because T can't be inferred from the method reference alone.
        assertTrue(((List<?>) await(videoDao::getAll)).isEmpty());

        FolderRepository folders = new FolderRepository(db.folderDao());
        FolderDao folderDao = folders.getFolderDao();
        await(c -> folderDao.insert(new Folder[] {new Folder(0, "movies", "/storage", true)}, c));
        List<Folder> media = await(c -> folders.getFolders(new SimpleSQLiteQuery(
                "SELECT * FROM folder WHERE path = ? AND is_media = ?", new Object[] {"/storage", true}), c));
        assertEquals(1, media.size());
        Folder folder = media.get(0);
        assertEquals(1, (int) await(c -> folders.getCount("/storage", c)));

        // Both the name and the media flag change, so the update is seen on more than one column.
        Folder renamedFolder = new Folder(folder.id, "films", folder.path, false);
        await(c -> folderDao.update(new Folder[] {renamedFolder}, c));
        assertEquals(Collections.singletonList(renamedFolder), await(folderDao::getAll));

        await(c -> folders.deleteFolders(Collections.singletonList(renamedFolder), c));
        // Deleting the folder leaves the table empty.
        assertTrue(((List<?>) await(folderDao::getAll)).isEmpty());
    }

    @Test
    public void versionOneFileMigratesToVersionFour() throws Exception {
        // A version 1 file: MIGRATION_1_2 drops its video table whatever columns it has.
        File file = context.getDatabasePath("video_database");
        // The databases directory may not exist before anything has been opened.
        file.getParentFile().mkdirs();
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(file, null);
        old.execSQL("CREATE TABLE video (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, video_id INTEGER NOT NULL, path TEXT NOT NULL)");
        old.execSQL("INSERT INTO video (video_id, path) VALUES (?, ?)", new Object[] {1, "/movies/a.mp4"});
        // setVersion writes SQLite's user_version, which Room reads to pick the migrations.
        old.setVersion(1);
        old.close();

        // Opening runs MIGRATION_1_2, 2_3 and 3_4 and then the schema validation, which throws on
        // a mismatch.
        SupportSQLiteDatabase db = VideoDatabase.Companion.getInstance(context).getOpenHelper().getWritableDatabase();
        // Version 4 shows that every migration step ran.
        assertEquals(4, db.getVersion());
        List<String> tables = new ArrayList<>();
        try (Cursor cursor = db.query("SELECT name FROM sqlite_master WHERE type = ?", new Object[] {"table"})) {
            while (cursor.moveToNext()) {
                tables.add(cursor.getString(0));
            }
        }
        // containsAll, because sqlite_master also lists tables such as sqlite_sequence and Room's
        // own bookkeeping.
        assertTrue(tables.toString(), tables.containsAll(Arrays.asList(
                "video", "folder", "transfer_history", "video_playlist", "video_playlist_video", "ftp_server")));
    }
}
