/*
 * Abstract ConstantsBase subclass that adds only the constant VERSION, set to 0.
 */
package unnamed;

public abstract class BaseConstants
extends ConstantsBase {

    public static final int VERSION = 0;
}
