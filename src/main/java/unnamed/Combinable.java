package unnamed;

/**
 * Orders two elements of a list for sorting.
 */
public interface Combinable {
	ComparisonOrder combine(Element2 first, Element2 second);
}
