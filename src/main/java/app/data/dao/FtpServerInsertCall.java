/*
 * Inserts one FtpServer inside a transaction and returns the row id that the insert produced.
 */
package app.data.dao;

import entity.FtpServer;

import java.util.concurrent.Callable;

public final class FtpServerInsertCall implements Callable {
   public final FtpServerDaoImpl dao;
   public final FtpServer server;

   public FtpServerInsertCall(FtpServerDaoImpl dao, FtpServer server) {
      this.dao = dao;
      this.server = server;
   }

   /**
    * If the insert throws, the success mark is skipped and endTransaction rolls back. The
    * exception then reaches the caller.
    */
   public Long call() {
      this.dao.database.beginTransaction();

      long id;
      try {
         id = this.dao.insertionAdapter.insertAndReturnId(this.server);
         this.dao.database.setTransactionSuccessful();
      } finally {
         this.dao.database.endTransaction();
      }

      return id;
   }
}
