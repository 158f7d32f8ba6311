package app.data.dao;

import entity.HistoryItem;
import room.Flow;

/**
 * Room DAO for the transfer history; insert and delete come from BaseDao.
 */
public interface TransferHistoryDao extends BaseDao<HistoryItem> {

  Flow getAll();

  /**
   * Only entries whose mime type starts with "video", newest first.
   */
  Flow getVideos();
}
