package unnamed;

import java.nio.charset.StandardCharsets;

/**
 * The two entries of a text box's context menu (ContextMenuPanel): kind 0 puts the text of the
 * box's document on the clipboard, kind 1 saves it as a file, as the Save As entry of a binary
 * value's menu does (CopyTask mode 1).
 */
public final class CopyToClipboardTask implements CompletionCallback {
    public final ContextMenuPanel owner;
    public final byte kind;

    public CopyToClipboardTask(ContextMenuPanel owner, byte kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void onComplete() {
        // The box is the one the menu was last opened for; its document is read at the moment the
        // entry is chosen.
        String text = this.owner.host.model.toString();
        switch (this.kind) {
            case 0:
                GameContext.instance().getClipboard().setText(text);
                break;
            default:
                new CopyTask(text.getBytes(StandardCharsets.UTF_8), (byte) 1).onComplete();
                break;
        }
    }
}
