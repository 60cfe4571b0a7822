/*
 * Reports a count and a capacity, both as int values.
 */
package unnamed;

public interface IntSource
{
	int getCount();

	int getCapacity();
}
