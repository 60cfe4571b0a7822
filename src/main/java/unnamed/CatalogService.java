package unnamed;

/**
 * The session's catalog of published items: its queue pages through the catalog and answers each
 * request with a list of entries.
 */
public final class CatalogService {

   public final ConnectionManager queue;

   public CatalogService(ConnectionManager queue) {
      this.queue = queue;
   }
}
