/*
 * Three vertical alignments, in ordinal order: top, middle and bottom.
 */
package unnamed;

public enum VerticalAlign2
{
    TOP, MIDDLE, BOTTOM;
    
    private VerticalAlign2() {}
}
