/*
 * Eleven cursor modes: add and delete pairs for tiles, links, BORD and BLOC, plus EDIT, MOVE and
 * PATH.
 */
package unnamed;

public enum CursorState {
    TILE_ADD,
    TILE_DEL,
    EDIT,
    MOVE,
    LINK_ADD,
    LINK_DEL,
    BORD_ADD,
    BORD_DEL,
    BLOC_ADD,
    BLOC_DEL,
    PATH
}
