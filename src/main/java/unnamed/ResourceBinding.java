/*
 * A text widget whose label follows a value in one of three panels, chosen by which constructor
 * built it: the document's sound, the balloon style chooser's text, or the effects box's current
 * file. Each input compares the current value with the one last shown, by reference, and rewrites
 * the label only on a change. The stored fallback label is shown when the value is null.
 */
package unnamed;

public final class ResourceBinding extends TextWidget2
{
    public final byte kind;
    public String name;
    public final CoinsScreenBase source;
    public Object lastValue;

    public ResourceBinding(AudioDataOptions src, SelectionPanel pu, String labelKey)
    {
        super(pu);
        this.kind = 0;
        this.source = src;
        this.name = labelKey;
        this.lastValue = null;
    }

    public ResourceBinding(BalloonSettingsPanel src, SelectionPanel pu, String labelKey)
    {
        super(pu);
        this.kind = 1;
        this.source = src;
        // For kind 1 the roles swap: lastValue holds the fallback label and name tracks the last
        // style shown.
        lastValue = labelKey;
        this.name = null;
    }

    public ResourceBinding(EffectsPanel src, SelectionPanel pu, String labelKey, String fallback)
    {
        // Kind 2 passes the label key to the super constructor and keeps the separate fallback in
        // name.
        super(pu, labelKey);
        this.kind = 2;
        this.source = src;
        this.name = fallback;
        this.lastValue = null;
    }

    /**
     * Updates the label text when the value shown by the bound panel changes,
     * falling back to the stored label when there is no value.
     */
    @Override
    public void onInput(Canvas ctx)
    {
        switch (kind)
        {
            case 0:
            {
                SoundResource tune = ((AudioDataOptions) source).dialog.getDocument().audioSource;
                if (tune != null)
                {
                    // Identity comparison: the label is rebuilt only when a different sound object
                    // appears.
                    if (tune == lastValue)
                    {
                        return;
                    }

                    lastValue = tune;
                    byte[] tmp = tune.data;
                    // The matched format's description is upper-cased and shown as a wildcard
                    // extension.
                    String format = SoundResource.FORMATS.findMatch(tmp).getDescription();
                    format = StringUtils.toUpperLatin(format);
                    setText("FX: [*." + format + "]");
                } else
                {
                    this.lastValue = null;
                    this.setText(this.name);
                }
            }
            break;
            case 1:
            {
                String style = ((BalloonSettingsPanel) source).styleChooser.text;
                if (style != null)
                {
                    // Reference comparison, so an equal but distinct string counts as a change and
                    // is localized again.
                    if (style == this.name)
                    {
                        return;
                    }

                    this.name = style;
                    // The style is localized by the logger first and then again by AppContext.
                    style = LogSettings.logger.localize(style);
                    this.setText(AppContext.localizeText(style));
                } else
                {
                    this.name = null;
                    this.setText((String) lastValue);
                }
            }
            break;
            default:
            {
                FileNode file = (FileNode) ((EffectsPanel) source).effectsBox.value;
                if (file != null)
                {
                    if (file == this.lastValue)
                    {
                        return;
                    }

                    this.lastValue = file;
                    String fileName = file.getName();
                    // The file name is shown with colour value -1 passed to withColor.
                    this.setText(AppContext.withColor(-1, fileName));
                } else
                {
                    this.lastValue = null;
                    this.setText(this.name);
                }
            }
            break;
        }
    }
}
