/*
 * Two screen modes: MAIN and GAME.
 */
package unnamed;

public enum ScreenMode {
    MAIN, GAME
}
