package unnamed;

/**
 * Orders two contents against each other.
 */
public interface ContentComparator {
    ComparisonOrder combine(Content first, Content second);
}
