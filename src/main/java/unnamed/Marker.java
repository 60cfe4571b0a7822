/*
 * An abstract PropertyLine that declares no members of its own; subclasses supply the interface
 * methods.
 */
package unnamed;

public abstract class Marker implements PropertyLine {
}
