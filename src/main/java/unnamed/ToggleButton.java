package unnamed;

/**
 * A Button whose enabled state follows whether its first frame exists: each input sets
 * ENABLED_HIGHLIGHTED when frames[0] is non-null and DISABLED otherwise.
 */
public final class ToggleButton extends Button
{
    public final MovieFrame[] frames;
    public final byte mode;

    public ToggleButton(IconLabelView host, String text, MovieFrame[] frames, byte mode)
    {
        super(host, text, null, null);
        this.mode = mode;
        this.frames = frames;
    }

    @Override
    public final void onInput(Canvas event)
    {
        // Both branches do the same thing, so mode does not change the outcome; frames must have
        // at least one element, or the index throws.
        switch (this.mode)
        {
            case 0:
            {
                this.setEnabledState(this.frames[0] != null ? Enabled.ENABLED_HIGHLIGHTED : Enabled.DISABLED);
                break;
            }
            default:
            {
                this.setEnabledState(this.frames[0] != null ? Enabled.ENABLED_HIGHLIGHTED : Enabled.DISABLED);
                break;
            }
        }
    }
}
