package unnamed;

/**
 * A host that a panel is made with and that hands out the state it keeps (StateSource); the
 * panel reads its effects and paints it as it does any ScreenContext.
 */
public interface SourceNode extends ScreenContext {
}
