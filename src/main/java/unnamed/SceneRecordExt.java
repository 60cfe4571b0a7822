package unnamed;

/**
 * Progress that carries a scene node with its payload, texture and flag text.
 */
public final class SceneRecordExt extends Progress {
    public TreeNode node;
    public Object value;
    public MapTexture texture;
    public String flag;
}
