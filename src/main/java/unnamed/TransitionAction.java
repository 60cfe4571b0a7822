/*
 * Sets one layout slot of a balloon to a stored AnimationConfig. The balloon's position in its
 * scene group is recorded at construction. apply looks the balloon up again by that index in the
 * document's comicSource and assigns the config: kind 0 sets the right layout, kind 1 the bottom
 * and any other kind the left. It then clears the balloon's cache and, when a container is given,
 * makes that balloon its tool.
 */
package unnamed;

public final class TransitionAction extends FormattedMessage {
	public final byte kind;
	public final int targetIndex;
	public final AnimationConfig target;

	public TransitionAction(final SceneGroup go, final BalloonPopup ho, final AnimationConfig config, final byte actionId) {
		super("Transition[i18n]: Transition");
		this.kind = actionId;
		// Only the index is kept, not the balloon itself, so apply relies on comicSource holding
		// the same balloon at the same position.
		this.targetIndex = go.indexOfChild(ho);
		this.target = config;
	}

	@Override
	public final void apply(final CanvasDocument document, final Consumer2 documentContainer) {
		switch (this.kind) {
		case 0:
			{
				final BalloonPopup visual = document.comicSource.getChild(this.targetIndex);
				visual.rightLayout=this.target;
				visual.clearCache();
				if (documentContainer != null) {
					documentContainer.setTool(visual);
				}
				break;
			}
		case 1:
			{
				final BalloonPopup visual2 = document.comicSource.getChild(this.targetIndex);
				visual2.bottomLayout=this.target;
				visual2.clearCache();
				if (documentContainer != null) {
					documentContainer.setTool(visual2);
				}
				break;
			}
		default:
			{
				final BalloonPopup visual3 = document.comicSource.getChild(this.targetIndex);
				visual3.leftLayout=this.target;
				visual3.clearCache();
				if (documentContainer != null) {
					documentContainer.setTool(visual3);
				}
				break;
			}
		}
	}
}
