/*
 * Inserts an array of VideoPlaylistVideo rows in one transaction and returns their new ids.
 */
package app.data.dao;

import entity.VideoPlaylistVideo;

import java.util.List;
import java.util.concurrent.Callable;

public final class VideoPlaylistVideoInsertArrayCall implements Callable {
   public final VideoPlaylistVideoDaoImpl dao;
   public final VideoPlaylistVideo[] videos;

   public VideoPlaylistVideoInsertArrayCall(VideoPlaylistVideoDaoImpl dao, VideoPlaylistVideo[] videos) {
      this.dao = dao;
      this.videos = videos;
   }

   /**
    * If any insert throws, the success mark is skipped and endTransaction rolls back all of the
    * rows. On success, the list holds one id per input element.
    */
   public List<Long> call() {
      this.dao.database.beginTransaction();

      List ids;
      try {
         ids = this.dao.insertionAdapter.insertAndReturnIdsList(this.videos);
         this.dao.database.setTransactionSuccessful();
      } finally {
         this.dao.database.endTransaction();
      }

      return ids;
   }
}
