package unnamed;

/**
 * AppHelpers under the name the dialog widget code calls its static members by; it adds nothing,
 * so every such call lands in AppHelpers.
 */
public abstract class Widgets extends AppHelpers {
}
