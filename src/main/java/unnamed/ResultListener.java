package unnamed;

/**
 * A callback that receives a single Cap value.
 */
public interface ResultListener {

    void accept(Cap refb);
}
