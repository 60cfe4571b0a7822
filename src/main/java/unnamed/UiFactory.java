package unnamed;

/**
 * The layout, asset and logging helpers under the name most screens call them by; the shared
 * ones are AppHelpers', and the forms only callers of this name use are kept here.
 */
public abstract class UiFactory extends AppHelpers {
}
