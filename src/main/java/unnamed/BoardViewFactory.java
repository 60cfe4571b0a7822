/*
 * Builds the view for type code 18. create ignores kind, since case 0 and every other value both
 * return a new MatchmakingPanel for the context.
 */
package unnamed;

public final class BoardViewFactory extends TypeProvider2 {

    public final byte kind;

    public BoardViewFactory(byte kind) {
        super((byte) 18);
        this.kind = kind;
    }

    @Override
    public final DelegatingWrapper create(Context4 context) {
        switch (this.kind) {
            case 0:
            default:
                return new MatchmakingPanel(context);

        }
    }
}
