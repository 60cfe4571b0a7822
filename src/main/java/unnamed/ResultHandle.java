/*
 * Immutable pair of a ResearchSpendingPanel and a ViewHost, both set once in the constructor.
 */
package unnamed;

public final class ResultHandle {
    public final ResearchSpendingPanel store;

    public final ViewHost callback;

    public ResultHandle(ResearchSpendingPanel store, ViewHost callback) {
        this.store = store;
        this.callback = callback;
    }
}
