package unnamed;

/**
 * Adds nothing to BasePanel.
 */
public abstract class BasePanel2 extends BasePanel {}
