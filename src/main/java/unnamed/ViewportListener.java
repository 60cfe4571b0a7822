/*
 * Receives viewport events: clearing, resizing, rect changes with a fullscreen flag, and frame
 * scaling.
 */
package unnamed;

public interface ViewportListener {

    public void onClear();

    public void onResize(int width, int height);

    public void onRectChanged(int x, int y, int size, boolean fullscreen);

    public void onScale(float frameScale);

}
