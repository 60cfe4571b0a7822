package unnamed;

/**
 * The first of the two results TaskCallback4 kind 5 pairs up (ResultPair.first). Nothing reads a
 * member of it.
 */
public class PrimaryResult {
}
