/*
 * A record of kind 2 whose create method builds a GameSetupPanel over the stored layout for the
 * given context.
 */
package unnamed;

public final class TypedRecordAdapter extends TypedRecord2 {
    public final TileLayout layout;

    public TypedRecordAdapter(TileLayout layout) {
        super((byte) 2);
        this.layout = layout;
    }

    @Override
    public final DelegatingWrapper create(Context4 context) {
        return new GameSetupPanel(context, layout);
    }
}
