/*
 * Visitor that turns a visited canvas document into an export action and shows it as a popup. The
 * action is built from the stored source, target, duration and scale.
 */
package unnamed;

public final class ScaledTransition implements Visitor {
    public final SystemInfoBase source;
    public final SignaturePattern target;
    public final float scale;
    public final long duration;

    public ScaledTransition(SystemInfoBase source, SignaturePattern target, float scale, long duration) {
        this.source = source;
        this.target = target;
        this.scale = scale;
        this.duration = duration;
    }

    @Override
    public final void visit(CanvasDocument sb) {
        ExportAction action = new ExportAction(this.target, sb, this.duration, this.scale, this.source);
        // The node is the second value of the source payload's ActionHandler. Both casts fail if
        // the payload has another type.
        FileNode node = (FileNode)((ActionHandler)this.source.payload).second;

        // The popup text is the export path built from the same source and target.
        PopupScreen.showText(action, node, GameUtil.exportPath(this.source, this.target));
    }
}
