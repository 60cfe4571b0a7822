package unnamed;

/** The request dialog as shown: its window closes once the request has been sent (TaskCallbackImpl kind 26). */
public final class RequestDialogView implements RequestDialog {
    public final OptionPanel window;

    public RequestDialogView(OptionPanel window) {
        this.window = window;
    }
}
