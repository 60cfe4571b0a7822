package unnamed;

/**
 * The second of the two results TaskCallback4 kind 5 pairs up (ResultPair.second). Nothing reads
 * a member of it.
 */
public class SecondaryResult {
}
