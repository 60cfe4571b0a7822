/*
 * Sink wrapper that keeps its owner and never nests: wrapping another UnwrappingDelegate stores
 * that wrapper's inner sink instead, and a null sink throws NullPointerException.
 */
package unnamed;

public final class UnwrappingDelegate implements Sink {

    public final Sink delegate;
    public final Invoker owner;

    public UnwrappingDelegate(Sink sink, Invoker owner) {
        sink.getClass();
        this.owner = owner;
        this.delegate = sink instanceof UnwrappingDelegate ? ((UnwrappingDelegate) sink).delegate : sink;
    }
}
