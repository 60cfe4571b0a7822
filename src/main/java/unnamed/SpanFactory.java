package unnamed;

/**
 * Builds a RemoveContentPanel on the registered button sheet, under type code 17 (the panel's
 * ROW_SPEC key). The lazy provider of that key, SubScreenFactory, has no sheet.
 */
public final class SpanFactory extends TypedRecord2 {
    public final GridLayoutBuilder source;

    public SpanFactory(GridLayoutBuilder source) {
        super((byte) 17);
        this.source = source;
    }

    @Override
    public final DelegatingWrapper create(Context4 context) {
        return new RemoveContentPanel(context, this.source);
    }
}
