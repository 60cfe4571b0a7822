package unnamed;

/**
 * The two results that TaskCallback4 kind 5 waits for, handed on together once both are in.
 */
public final class ResultPair {
    public final PrimaryResult first;
    public final SecondaryResult second;

    public ResultPair(PrimaryResult first, SecondaryResult second) {
        this.first = first;
        this.second = second;
    }
}
