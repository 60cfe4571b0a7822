package unnamed;

/**
 * Adds nothing to GdxUtils.
 */
public final class ErrorDialog extends GdxUtils
{
}
