/*
 * A TypeSelector of kind 4 that builds a TextEntryScreen: over the given stage when kind is 0, and
 * over MarkupText.dictionary, ignoring the stage, for any other kind.
 */
package unnamed;

public final class SwitchableHandlerFactory extends TypeSelector {
    public final byte kind;

    public SwitchableHandlerFactory(byte type) {
        super((byte) 4);
        this.kind = type;
    }

    @Override
    public final DelegatingWrapper create(Context4 stage) {
        switch(this.kind) {
         case 0:
            return new TextEntryScreen(stage);
         default:
            return new TextEntryScreen(MarkupText.dictionary);
        }
    }
}
