/*
 * Marks an abstract panel type that extends LayoutBase.
 */
package unnamed;

public abstract class AbstractPanel3 extends LayoutBase {
}
