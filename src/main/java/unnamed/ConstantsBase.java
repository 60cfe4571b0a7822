package unnamed;

/**
 * Base of the constant holders of the task runtime.
 */
public abstract class ConstantsBase {
}
