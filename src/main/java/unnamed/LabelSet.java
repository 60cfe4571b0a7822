/*
 * Plain holder of four public string fields, with no behaviour.
 */
package unnamed;

public final class LabelSet {
	public String primary;

	public String secondary;

	public String tertiary;

	public String quaternary;

}
