package unnamed;

/** The owner of the parent holder of a product selection: the shop screen that the purchase runs on. */
public final class LoadScreenModel {
    public Object screen;
}
