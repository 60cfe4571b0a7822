/*
 * Keeps an undo history as a base document plus a ring buffer of actions. cursor is the working
 * state, and position is the number of actions replayed onto it. undoTo reaches any index by
 * replaying forward, starting over from the base when it has to go back. revision rises on each
 * reset and each real position change.
 */
package unnamed;

public final class UndoHistory
{
    public int				revision				= 0;
    public byte				maxSize					= (byte) 10;
    /**
     * -1 means nothing is marked saved. The constructor sets it to 0 after its initial reset.
     */
    public int			savedPosition			= -1;
    public int 				position;
    public ValueCopyable	current;
    public ValueCopyable	cursor;
    public RingBuffer 		actions;
    public final Consumer2 context;

    public UndoHistory(MapHost interaction)
    {
        Consumer2 handle = new Consumer2(interaction, (byte) 0);
        this.context = handle;
        CanvasDocument document = CanvasDocument.create();
        document.copyOnWrite = true;
        this.reset(document);
        this.savedPosition = this.position;
    }

    public final void reset(ValueCopyable sprite)
    {
        this.savedPosition = -1;
        // cursor is what current.get() returns, and it is the object that replays apply actions
        // to. A null document leaves both fields null.
        this.cursor = (this.current = sprite) != null ? (ValueCopyable) sprite.get() : null;
        this.position = 0;

        RingBuffer actions = this.actions;

        // The buffer is created once, with capacity maxSize capped at 128 (10 by default). Later
        // resets only clear it, so changing maxSize after the first reset has no effect.
        if (actions == null)
            this.actions = actions = new RingBuffer(Math.min(128, this.maxSize), (byte) 0);

        actions.clear();

        this.revision++;
    }

    public final void undoTo(int index)
    {
        if (index != this.position)
        {
            // Valid indices run from 0 to actions.count. For example, with 3 actions, index 3
            // replays all of them and index 4 only logs a warning.
            if (index < 0 || index > this.actions.count)
            {
                UiFactory.logWarning(GameUtils2.newBuilderWithNumber(index,
                    "Illegal undo index: ", " (total: ").append(this.actions.count).append(").").toString());
                return;
            }

            // Going back, for example from 3 to 1, restarts from the base at position 0 and
            // replays only action 0.
            if (index < this.position)
            {
                this.cursor   = (ValueCopyable) this.current.get();
                this.position = 0;
            }
            if (index == 0)
            {
                this.context.host.clearSelection();
            } 
            else
            {
                while (this.position < index)
                {
                    ValueCopyable c = this.cursor;
                    // Buffer entry k-1 is the action that turns state k-1 into state k.
                    FormattedMessage   action = ++this.position > 0 ? (FormattedMessage) this.actions.getObject(this.position - 1) : null;
                    boolean f = this.position >= index;

                    CanvasDocument snapshot = (CanvasDocument) c;
                    FormattedMessage snapshotAction = action;

                    // only the last replayed action reports its changes to the handle
                    if (f)
                    {
                        Consumer2 context = this.context;
                        context.host.clearSelection();
                        snapshotAction.apply(snapshot, context);
                    } 
                    else
                    {
                        snapshotAction.apply(snapshot, null);
                    }
                    
                    // Each step stamps the document's change time (its second track, which loading
                    // sets to the load time).
                    snapshot.secondaryTrack.setToNow();
                }
            }
            this.revision++;
        }
    }
}
