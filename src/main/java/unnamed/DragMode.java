/*
 * Three drag modes, declared in the order NORM, ROLL, DRAG.
 */
package unnamed;

public enum DragMode
{
    NORM(),

    ROLL(),

    DRAG();
}
