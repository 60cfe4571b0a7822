package unnamed;

/**
 * One table of an API dataset with its functions; a null name holds the dataset-wide functions
 * that sit outside any table.
 */
public final class ApiTable {
    public final String name;
    public final ObjectList<ApiFunction> functions = new ObjectList<>();

    private ApiTable(String name) {
        this.name = name;
    }

    public static ApiTable create(String name) {
        return new ApiTable(name);
    }
}
