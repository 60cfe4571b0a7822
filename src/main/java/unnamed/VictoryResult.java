package unnamed;

/** The results page that shows victory or defeat of the local player. */
public final class VictoryResult implements ResultPage {
    public final boolean victory;

    public VictoryResult(final boolean victory) {
        this.victory = victory;
    }
}
