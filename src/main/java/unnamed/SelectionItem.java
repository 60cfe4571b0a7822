package unnamed;

/**
 * The current selection of a config panel (ConfigPanel2.current): a profile row opens its profile
 * only while one is set (MultiActionCallback kind 25); no code reads any member of it.
 */
public final class SelectionItem {
}
