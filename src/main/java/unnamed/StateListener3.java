/*
 * Receives update events carrying a count, completion flag, multiplier and origin, plus clear
 * events.
 */
package unnamed;

public interface StateListener3 {
    void onUpdate(int count, boolean complete, float multiplier, int originX, int originY);
    
    void onClear();
}
