package unnamed;

/**
 * A callback that receives a single RefB value.
 */
public interface ResultListener {

    void accept(RefB refb);
}
