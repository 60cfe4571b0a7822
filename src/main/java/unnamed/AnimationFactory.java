/*
 * Factory under type code 23 that keeps five drawable packs and, on each create call, builds a new
 * Panel2 over the markup dictionary whose content is a DownloadQueue made from those packs.
 */
package unnamed;

public final class AnimationFactory extends TypeSelector
  {
    public final SplitLayout shapePack;
    public final MarginWrapper timerPack;
    public final MarginWrapper scalePack;
    public final ImageDrawable fontPack;
    public final Drawable[] infoPack;

    public AnimationFactory(SplitLayout shapePack, MarginWrapper timerPack,
      MarginWrapper scalePack, ImageDrawable fontPack,
      Drawable[] infoPack)
    {
      super((byte) 23);
      this.shapePack = shapePack;
      this.timerPack = timerPack;
      this.scalePack = scalePack;
      this.fontPack = fontPack;
      this.infoPack = infoPack;
    }

    @Override
    public final DelegatingWrapper create(Context4 context)
    {
      return new Panel2(
        MarkupText.dictionary,
        new DownloadQueue(shapePack, timerPack, scalePack, fontPack, infoPack));
    }
  }
