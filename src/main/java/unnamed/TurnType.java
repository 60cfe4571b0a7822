package unnamed;

/**
 * Symbol of a turn-based match form, described by kind: 0 a never-ending match, 1 a single match.
 */
public final class TurnType extends Symbol {

    public final byte kind;

    public TurnType(final char symbol, final byte kind) {
        super(symbol);
        this.kind = kind;
    }

    @Override
    public final String describe() {
        switch (this.kind) {
            case 0:
                return "MatchNeverEnding[i18n]: Match (never ending)";
            default:
                return "SingleMatch[i18n]: Single Match";
        }
    }
}
