package unnamed;

/** The name some callers use for ComparableValueBox, its only implementation; it declares that class's public methods. */
public interface ChatRoom<T extends Comparable> {
    UserType getKind();
    int compareTo(ComparableValueBox other);
}
