package unnamed;

/**
 * One alias of a user: the name it was entered under and the value it stands for. The user editor
 * edits the value of the first alias in place.
 */
public final class Alias {
    public final String name;
    public String value;

    public Alias(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public static Alias of(String name, String value) {
        return new Alias(name, value);
    }

    @Override
    public final String toString() {
        return this.value;
    }
}
