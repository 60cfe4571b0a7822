package unnamed;

/**
 * The join section of a game entry (ViewBinder kind 7): the entry and its lobby handle, and the
 * join, create, own game and cancel buttons and the offline label that the binder shows or hides.
 */
public final class GameJoinPanel {
    public LobbyHandle handle;
    public GameEntry entry;
    public ViewComponent offlineLabel;
    public ViewComponent createButton;
    public ViewComponent joinButton;
    public ComponentHandle ownGameButton;
    public ComponentHandle cancelButton;
}
