/*
 * Three modes for a value, with no data or behaviour of their own.
 */
package unnamed;

public enum ValueMode
{
    DEFAULT,
    
    SIGNED,
    
    FIXED;
}
