package unnamed;

/**
 * The graphics editor's scene view, filling the space that the document's option panels take
 * while a document is open.
 */
public class SceneViewPanel extends AlignedLayout {

	public SceneViewPanel(SceneView2 view) {
		super(view.getContent());
	}
}
