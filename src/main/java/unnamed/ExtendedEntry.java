/*
 * Abstract BaseEntry subtype that adds no members.
 */
package unnamed;

public abstract class ExtendedEntry extends BaseEntry
{
}
