package unnamed;

/** A declaration that has a name; CombinedCallbacks joins it with Annotated. */
public interface Named {
}
