package unnamed;

/**
 * Shows the author of a chat message in its row once the author's profile has loaded (ViewBinder:
 * the row of a message that another user wrote asks the session for the author's name; the author
 * view starts hidden). The profile comes as the Wrapped of Listener.requestName; when the row shows
 * another message by then (rows are pooled), or no profile loaded, the author view stays as it is.
 */
public final class AuthorNameTask implements Callback2 {
    public final ChatRowViewImpl view;
    public final byte kind;
    /** The message whose author was asked for. */
    public final Channel2 message;
    /** Whether the answer showed the author's name. */
    public boolean shown;

    public AuthorNameTask(ChatRowViewImpl view, byte kind) {
        this.view = view;
        this.kind = kind;
        this.message = view.message;
    }

    @Override
    public final void onResult(Object result) {
        Wrapped profile = (Wrapped) result;
        if (profile == null || this.view.message != this.message) {
            return;
        }
        this.view.authorLabel.setText(profile.user.getDisplayName());
        this.view.authorView.setVisibility(Visibility.VISIBLE);
        this.shown = true;
    }

    /** The request ended without a profile: the row's author view stays hidden. */
    @Override
    public final void onComplete() {
        if (!this.shown && this.view.message == this.message) {
            this.view.authorView.setVisibility(Visibility.INVISIBLE_GONE);
        }
    }

    @Override
    public final void onCancel() {
        this.onComplete();
    }
}
