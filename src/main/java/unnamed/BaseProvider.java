/*
 * Abstract base for ActionSupplier implementations; it declares no members of its own.
 */
package unnamed;

public abstract class BaseProvider implements ActionSupplier {}
