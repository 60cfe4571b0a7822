package unnamed;

/**
 * The details of a game group (GameGroup.details): the play key of its game, by which the room's
 * walls give the game's fetch task (UiActionTask's team zone, as GameHandle.getFetchTask does).
 */
public final class GroupDetails {
    public PlayKey id;
}
