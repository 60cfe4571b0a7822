package unnamed;

/**
 * The request that a ResourceListPanel keeps while it loads; no code builds or reads one yet.
 */
public final class ResourceRequest {
}
