/*
 * Abstract subtype of NumericValue that adds no members of its own.
 */
package unnamed;

public abstract class AbstractNode extends NumericValue {

}
