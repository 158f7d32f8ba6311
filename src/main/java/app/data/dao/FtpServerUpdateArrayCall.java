/*
 * Updates an array of FtpServer rows inside one transaction, so either every update commits or, if
 * one of them throws, none of them do.
 */
package app.data.dao;

import entity.FtpServer;
import kotlin.Unit;

import java.util.concurrent.Callable;

public final class FtpServerUpdateArrayCall implements Callable {
   public final FtpServerDaoImpl dao;
   public final FtpServer[] servers;

   public FtpServerUpdateArrayCall(FtpServerDaoImpl dao, FtpServer[] servers) {
      this.dao = dao;
      this.servers = servers;
   }

   /**
    * The success mark is set only after handleMultiple has finished. endTransaction in the finally
    * block commits in that case, or rolls back after an exception, which still propagates.
    */
   public Unit call() {
      this.dao.database.beginTransaction();

      Unit result;
      try {
         this.dao.updateAdapter.handleMultiple(this.servers);
         this.dao.database.setTransactionSuccessful();
         result = Unit.INSTANCE;
      } finally {
         this.dao.database.endTransaction();
      }

      return result;
   }
}
