package unnamed;

/**
 * A source of item categories (ComponentRegistry): the categories in order, each with its name.
 */
public interface CategorySource {
    int size();

    SmallInt getItem(int index);

    String getName(SmallInt category);
}
