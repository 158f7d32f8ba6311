/*
 * Deletes an array of FtpServer rows by id inside one transaction, so either every delete commits
 * or, if one of them throws, none of them do.
 */
package app.data.dao;

import entity.FtpServer;
import kotlin.Unit;

import java.util.concurrent.Callable;

public final class FtpServerDeleteArrayCall implements Callable {
   public final FtpServerDaoImpl dao;
   public final FtpServer[] servers;

   public FtpServerDeleteArrayCall(FtpServerDaoImpl dao, FtpServer[] servers) {
      this.dao = dao;
      this.servers = servers;
   }

   /**
    * setTransactionSuccessful is reached only after every delete has run. endTransaction in the
    * finally block then commits, or rolls back after an exception, which still propagates to the
    * caller.
    */
   public Unit call() {
      this.dao.database.beginTransaction();

      Unit result;
      try {
         this.dao.deletionAdapter.handleMultiple(this.servers);
         this.dao.database.setTransactionSuccessful();
         result = Unit.INSTANCE;
      } finally {
         this.dao.database.endTransaction();
      }

      return result;
   }
}
