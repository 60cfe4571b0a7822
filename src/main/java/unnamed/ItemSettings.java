package unnamed;

/** The item settings of an ObjectPair (its second); no code reads any member of it. */
public final class ItemSettings {
}
