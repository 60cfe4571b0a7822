/*
 * Marker interface: a ComponentSource that adds no members of its own.
 */
package unnamed;

public interface ContentHandler extends ComponentSource
{
}
