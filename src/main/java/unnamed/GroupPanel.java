package unnamed;

/**
 * The part source under the avatar editor's picker (AvatarEditorScreen.contentPanel.content, the
 * AvatarSource that the editor's ConfigPanel2 is built on): when the editor is applied
 * (CommandHandler kind 11) it gives the assembly of the avatar's parts, which is saved with the
 * avatar (TaskCallback8 kind 3 writes it after the avatar's fields).
 */
public interface GroupPanel {
	/** The assembly of the avatar's parts as the editor shows them. */
	Assembly getRights();
}
