package unnamed;

/**
 * Marker interface that adds nothing to BaseHandler.
 */
public interface Handler extends BaseHandler {}
