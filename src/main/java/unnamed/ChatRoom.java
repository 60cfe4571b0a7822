package unnamed;

public interface ChatRoom<T extends Comparable> {
    UserType getKind();
    int compareTo(ComparableValueBox other);
}
