/*
 * Lists three action modes, NORM, ROLL and PUSH, with no data or behaviour of their own.
 */
package unnamed;

public enum ActionMode
{
    NORM,
    ROLL,
    PUSH,
}
