/*
 * Installed as an uncaught-exception handler, it first calls LayoutBase.saveVisibility on the
 * platform with false. It then passes the thread and error to the previous handler, if one was
 * given.
 */
package unnamed;

import com.elvovex.lib.boot.plaf.impl.libgdx.ExecAndroidLibGDX;

public final class UncaughtHandler implements Thread.UncaughtExceptionHandler {
   public final ExecAndroidLibGDX platform;
   public final Thread.UncaughtExceptionHandler defaultHandler;

   public UncaughtHandler(ExecAndroidLibGDX platform, Thread.UncaughtExceptionHandler defaultHandler) {
      this.platform = platform;
      this.defaultHandler = defaultHandler;
   }

   @Override
   public final void uncaughtException(Thread thread, Throwable error) {
      LayoutBase.saveVisibility(this.platform, false);
      if(this.defaultHandler != null) {
         this.defaultHandler.uncaughtException(thread, error);
      }

   }
}
