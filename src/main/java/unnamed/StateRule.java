package unnamed;

/** The name some callers use for SlotValue, its only implementation; it declares that class's public methods. */
public interface StateRule {
    boolean matches(UpdateMark line);
}
