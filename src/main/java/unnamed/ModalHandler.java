package unnamed;

/**
 * Marker interface that adds nothing to BaseHandler.
 */
public interface ModalHandler extends BaseHandler {
}
