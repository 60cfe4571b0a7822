package unnamed;

/**
 * Ends the lookup of a user-2-user discussion that the comm screen asked for to show a member
 * (ScreenCommand.showPlayerInfo): the loading label goes away and, once the discussion is known,
 * the comm screen opens on the asked tab with that discussion selected, as it does at once when
 * the discussion is already listed. A failure shows the error instead.
 */
public final class TopicLoadCallback extends UserInfoLoader implements Callback2 {
    public final TextLabel label;
    public final TabKind tab;
    public final boolean highlight;

    public TopicLoadCallback(TextLabel label, TabKind tab, boolean highlight) {
        this.label = label;
        this.tab = tab;
        this.highlight = highlight;
    }

    @Override
    public final void onResult2(Object result) {
        this.label.close();
        DiscussionPoster poster = (DiscussionPoster) result;
        ScreenCommand command = ScreenCommand.current;
        if (command != null) {
            ((CommPanel) command.delegate).showTab(this.tab, poster.discussion, this.highlight);
            AppHelpers.app.show(command);
        }
    }

    @Override
    public final void onError(Exception error) {
        this.label.close();
        GdxUtils.showThrowablePopup(error, null);
    }

    /** The request ended with nothing to show: only the loading label goes. */
    @Override
    public final void onComplete() {
        this.label.close();
    }

    @Override
    public final void onCancel() {
        this.label.close();
    }
}
