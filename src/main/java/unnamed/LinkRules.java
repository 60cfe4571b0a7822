package unnamed;

/**
 * The rules of a line piece (Effect.rules) that tell whether an order piece may be linked to it
 * (OrderLink.buildAction).
 */
public interface LinkRules {
    boolean accepts(Effect order);
}
