/*
 * Runs one of three edit commands against the effects panel's board. A kind byte set at
 * construction picks the command. execute reads the panel's current selection each time it runs,
 * so the command uses the selection at call time, not at creation time.
 */
package unnamed;

public final class ActionDispatcher2 implements Task5
{
    public final byte kind;
    public final EffectsPanel owner;

    public ActionDispatcher2(EffectsPanel owner, byte kind)
    {
        this.kind = kind;
        this.owner = owner;
    }

    /**
     * Submits the edit command selected by kind to the panel's board.
     */
    @Override
    public void execute()
    {
        MapHost board;
        EffectsPanel owner;
        // Kind 0 wraps the single selected sprite and the selected track in a layer edit. Kind 1
        // builds a shape effect with mode 1 over all selected sprites on the selected track.
        switch (this.kind)
        {
            case 0:
                owner = this.owner;
                TintedSprite sprite = owner.effectsBox.getSelectedSprite();
                InnerRecord layer = owner.effectsBox.getSelectedTrack();
                owner.effectsBox.submit(new LayerEditAction(layer, sprite));
                break;

            case 1:
                owner = this.owner;
                layer = owner.effectsBox.getSelectedTrack();
                TintedSprite[] cel = owner.effectsBox.getSelectedSprites();
                owner.effectsBox.submit(new ShapeEffect(layer, cel, (byte) 1));
                break;

            default:
                owner = this.owner;
                board = owner.effectsBox;
                // Any kind other than 0 or 1 deletes the selected frames.
                board.submit(new EditAction(board.getDocument().movieSource, owner.effectsBox.getSelectedSprites()));
        }
    }
}
