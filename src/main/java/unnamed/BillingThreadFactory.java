/*
 * Names each thread made by the platform's default factory PlayBillingLibrary-1,
 * PlayBillingLibrary-2 and so on, one number per thread this factory instance creates; the owner
 * given to the constructor is not kept.
 */
package unnamed;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class BillingThreadFactory implements ThreadFactory {
   public final ThreadFactory defaultFactory = Executors.defaultThreadFactory();
   public final AtomicInteger threadCount = new AtomicInteger(1);

   @Override
   public final Thread newThread(Runnable runnable) {
      Thread thread = this.defaultFactory.newThread(runnable);
      StringBuilder name = new StringBuilder();
      // getAndIncrement keeps numbers unique when threads are made concurrently, and the first
      // thread gets 1.
      int number = this.threadCount.getAndIncrement();
      StringBuilder fullName = name.append("PlayBillingLibrary-").append(number);
      thread.setName(fullName.toString());
      return thread;
   }

   public BillingThreadFactory(ThreadOwner owner) {
   }
}
