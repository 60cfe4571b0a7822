package unnamed;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.ServiceConfigurationError;

/** Holds the list of bundled providers, built once when the class is loaded. */
public abstract class ServiceHolder {

  // Failures while building the provider list are reported as a service configuration error.
  public static final List providers;

  /** The file resolver and the tutorial routes that the tutorial launch reads (TutorialTask). */
  public FileResolver resolver;
  public RouteList routes;

  static {
    // The provider list is fixed at class load; a failure here surfaces as
    // ServiceConfigurationError and leaves the class unusable.
    Iterator iterator;
    try {
      iterator =
          Arrays.asList(new UncaughtExceptionDispatcher[] {new UncaughtExceptionDispatcher()})
              .iterator();
    } catch (Throwable e) {
      throw new ServiceConfigurationError(e.getMessage(), e);
    }
    DefaultInstance2 sequence = new DefaultInstance2(iterator, (byte) 2);
    // The sequence is wrapped so it is consumed once while being copied into the list.
    providers = CollectionUtils.toList(new OnceSequence(sequence));
  }
}
