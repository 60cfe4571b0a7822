package unnamed;

/**
 * The column strategy of a FlexContainer (an ItemFilter) under the name MultiTypeHandler
 * implements it by: test tells from the container whether it lays its items out in two columns.
 */
public interface ItemFilterPredicate extends ItemFilter {
}
