package unnamed;

/**
 * One dataset of an API database ("io-[name]"): its name, its translatable overview text and the
 * tables of functions it offers.
 */
public final class ApiDataset {
    public final String name;
    public final String description;
    public final TableList tables = new TableList();

    private ApiDataset(String name, String description) {
        this.name = name;
        this.description = description;
    }

    public static ApiDataset create(String name, String description) {
        return new ApiDataset(name, description);
    }
}
