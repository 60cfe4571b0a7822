package unnamed;

/** What a graph's ResourceHolder keeps of the state that it was built in. */
public interface HolderState {
}
