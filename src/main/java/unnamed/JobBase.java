package unnamed;

/**
 * A job held back until the user has confirmed a question (GameUtil.confirmUnsaved asks whether
 * to continue with unsaved changes); proceed runs it.
 */
public interface JobBase {
    void proceed();
}
