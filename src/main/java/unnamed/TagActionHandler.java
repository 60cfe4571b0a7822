package unnamed;

/**
 * Handler of one colour entry of a frame's tag menu (NoteDragTool kind 13): tags the frame with
 * that colour, as one undoable FrameTagAction on the layer toolbar's editing host. The menu's
 * reset entry is DeferredAction7 kind 19, which runs the same action with no tag.
 */
public final class TagActionHandler implements CompletionCallback {
    public final NoteDragTool tool;
    public final TintedSprite frame;
    public final TileHighlight tag;
    public final byte kind;

    public TagActionHandler(NoteDragTool tool, TintedSprite frame, TileHighlight tag, byte kind) {
        this.tool = tool;
        this.frame = frame;
        this.tag = tag;
        this.kind = kind;
    }

    @Override
    public void onComplete() {
        MapHost map = this.tool.timeline.layerRef;
        map.perform(new FrameTagAction(map.document().movieSource, this.frame, this.tag));
    }
}
