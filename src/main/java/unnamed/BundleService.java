package unnamed;

/**
 * The server service that bundles are inspected, approved and rejected through; requests are
 * written as packets on its connection.
 */
public class BundleService {
  public final RenderSessionBase connection;

  public BundleService(RenderSessionBase connection) {
    this.connection = connection;
  }
}
