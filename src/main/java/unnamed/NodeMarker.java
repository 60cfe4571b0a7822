package unnamed;

/**
 * Marker type adding no members to ContentHandler.
 */
public interface NodeMarker extends ContentHandler {}
