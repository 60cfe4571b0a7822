package unnamed;

/**
 * Common base for ViewFactory implementations.
 */
public abstract class ViewFactoryBase implements ActionSupplier {

}
