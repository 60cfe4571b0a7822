package unnamed;

/**
 * One API function: the equivalent paths that call it (path style and query style), its
 * translatable description, and its parameters, each a {name, description} pair.
 */
public final class ApiFunction {
    public final String[] paths;
    public final String description;
    public final ObjectList<String[]> parameters = new ObjectList<>();
    public final ObjectList<String[]> optionalParameters = new ObjectList<>();

    private ApiFunction(String[] paths, String description) {
        this.paths = paths;
        this.description = description;
    }

    public static ApiFunction of(String path, String description) {
        return new ApiFunction(new String[]{path}, description);
    }

    public static ApiFunction ofPaths(String[] paths, String description) {
        return new ApiFunction(paths, description);
    }

    public final void addParameter(String name, String description) {
        this.parameters.add(new String[]{name, description});
    }

    public final void addOptionalParameter(String name, String description) {
        this.optionalParameters.add(new String[]{name, description});
    }
}
