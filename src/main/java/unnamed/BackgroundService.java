package unnamed;

/**
 * A service that runs beside the game and that the platform stops when it is disposed: under
 * the global LOCK and the service's own lock its handler is stopped and the service shut down,
 * and instance is cleared. Nothing in this program starts one, so instance stays null.
 */
public abstract class BackgroundService {
   public static final Object LOCK = new Object();
   public static BackgroundService instance;

   public final Object lock = new Object();
   public StartStopListener handler;

   public abstract void shutdown();
}
