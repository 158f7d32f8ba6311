/*
 * Deletes an array of HistoryItem rows by id inside one transaction, so either every delete
 * commits or, if one of them throws, none of them do.
 */
package app.data.dao;

import entity.HistoryItem;
import kotlin.Unit;

import java.util.concurrent.Callable;

public final class TransferHistoryDeleteArrayCall implements Callable {
   public final TransferHistoryDaoImpl dao;
   public final HistoryItem[] histories;

   public TransferHistoryDeleteArrayCall(TransferHistoryDaoImpl dao, HistoryItem[] histories) {
      this.dao = dao;
      this.histories = histories;
   }

   /**
    * The success mark is reached only after every delete has run. endTransaction in the finally
    * block commits in that case, or rolls back and lets the exception propagate.
    */
   public Unit call() {
      this.dao.database.beginTransaction();

      Unit result;
      try {
         this.dao.deletionAdapter.handleMultiple(this.histories);
         this.dao.database.setTransactionSuccessful();
         result = Unit.INSTANCE;
      } finally {
         this.dao.database.endTransaction();
      }

      return result;
   }
}
