package app.data.dao;

import coroutines.Continuation;
import entity.VideoItem;
import room.Flow;
import sqlite.SupportSQLiteQuery;

import java.util.List;

/**
 * Room DAO for VideoItem; insert comes from BaseDao.
 */
public interface ItemDao extends BaseDao<VideoItem> {

  Object insertItems(List<VideoItem> items, Continuation<? super List<Long>> $completion);

  Object getAll(Continuation<? super List<VideoItem>> $completion);

  /**
   * Runs a query built by the caller, so the caller is responsible for its SQL and bound
   * arguments.
   */
  Object queryList(SupportSQLiteQuery query, Continuation<? super List<VideoItem>> $completion);

  /**
   * Observable form of queryList; the result follows changes to the tables it reads.
   */
  Flow observeQuery(SupportSQLiteQuery query);

  Flow observeByName(String folderName);

  /**
   * Resolves to a row count for the given folder name.
   */
  Object count(String folderName, Continuation<? super Integer> $completion);

  Object updateName(String folderName, UpdateNameContinuation $completion);
}
