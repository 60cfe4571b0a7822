/*
 * An abstract subtype of BaseJob that adds no members of its own.
 */
package unnamed;

public abstract class AbstractTask extends BaseJob {
}
