package unnamed;

/**
 * Who may see and join a game (GameInfo.access): a public game shows its stats and widget even
 * when it is private by type, and the join buttons are added only while it can be joined
 * (UiActionTask).
 */
public final class GameAccess {

    public boolean open;
    public boolean joinable;

    public final boolean isPublic() {
        return this.open;
    }

    public final boolean isJoinable() {
        return this.joinable;
    }
}
