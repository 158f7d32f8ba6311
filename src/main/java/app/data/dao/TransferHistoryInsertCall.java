/*
 * Inserts one HistoryItem inside a transaction and returns the row id that the insert produced.
 */
package app.data.dao;

import entity.HistoryItem;

import java.util.concurrent.Callable;

public final class TransferHistoryInsertCall implements Callable {
   public final TransferHistoryDaoImpl dao;
   public final HistoryItem history;

   public TransferHistoryInsertCall(TransferHistoryDaoImpl dao, HistoryItem history) {
      this.dao = dao;
      this.history = history;
   }

   /**
    * If the insert throws, the success mark is skipped and endTransaction rolls back. The
    * exception then reaches the caller.
    */
   public Long call() {
      this.dao.database.beginTransaction();

      long id;
      try {
         id = this.dao.insertionAdapter.insertAndReturnId(this.history);
         this.dao.database.setTransactionSuccessful();
      } finally {
         this.dao.database.endTransaction();
      }

      return id;
   }
}
