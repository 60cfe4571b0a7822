package unnamed;

/**
 * Base for tile layers; it adds nothing to SizedElement.
 */
public abstract class AbstractTileLayer extends SizedElement {
}
