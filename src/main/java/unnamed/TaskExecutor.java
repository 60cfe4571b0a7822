/*
 * Executor whose mode picks where a Runnable runs: mode 0 posts it to the main thread and mode 1
 * to the disk I/O pool through ArchTaskExecutor, while any other mode runs it at once on the
 * calling thread.
 */
package unnamed;

import androidx.arch.core.executor.ArchTaskExecutor;

import java.util.concurrent.Executor;

public final class TaskExecutor implements Executor {
   public final byte mode;

   @Override
   public final void execute(Runnable command) {
      switch(this.mode) {
      case 0:
         ArchTaskExecutor.getInstance().postToMainThread(command);
         return;
      case 1:
         ArchTaskExecutor.getInstance().executeOnDiskIO(command);
         return;
      default:
         command.run();
         return;
      }
   }

   public TaskExecutor(byte mode) {
      this.mode = mode;
   }
}
