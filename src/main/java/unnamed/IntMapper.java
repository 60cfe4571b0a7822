package unnamed;

/**
 * Maps one int value to another, such as a colour to its adjusted colour.
 */
public interface IntMapper {
    int map(int value);
}
