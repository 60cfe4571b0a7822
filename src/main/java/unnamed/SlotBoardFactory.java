/*
 * Creates a new BoardView on each create call, all sharing the ConfigHolder given at construction;
 * the context argument is ignored.
 */
package unnamed;

public final class SlotBoardFactory extends TypeProvider
{
    public final ConfigHolder slotHolder;
    
    public SlotBoardFactory(final ConfigHolder slotHolder) {
        super((byte)1);
        this.slotHolder = slotHolder;
    }
    
    @Override
    public final DelegatingWrapper create(final Context4 context4) {
        return new BoardView(this.slotHolder);
    }
}
