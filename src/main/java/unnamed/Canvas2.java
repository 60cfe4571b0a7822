/*
 * Two drawing calls, each taking a surface, a target rectangle and a source rectangle; drawPiece
 * also takes a time.
 */
package unnamed;

public interface Canvas2 extends DrawHandler {
    void drawPiece(Canvas3 surface, int x, int y, int width, int height, int srcX, int srcY, int srcWidth, int srcHeight, long time);

    void drawHighlight(Canvas3 surface, int x, int y, int width, int height, int srcX, int srcY, int srcWidth, int srcHeight);
}
