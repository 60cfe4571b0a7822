/*
 * Factory under type code 23 that keeps five sprites and, on each create call, builds a new
 * RulesScreen over the markup dictionary with a Theme made from those sprites, passed in
 * constructor order.
 */
package unnamed;

public final class ModelFactory extends TypeProvider2
  {
    public final ImageDrawable spritePack;
    public final ImageDrawable checkerSprite;
    public final ImageDrawable panelSprite;
    public final ImageDrawable buttonSprite;
    public final ImageDrawable markerSprite;

    public ModelFactory(ImageDrawable spritePack, ImageDrawable checkerSprite,
      ImageDrawable panelSprite, ImageDrawable buttonSprite,
      ImageDrawable markerSprite)
    {
      super((byte) 23);
      this.spritePack = spritePack;
      this.checkerSprite = checkerSprite;
      this.panelSprite = panelSprite;
      this.buttonSprite = buttonSprite;
      this.markerSprite = markerSprite;
    }

    @Override
    public final DelegatingWrapper create(Context4 context)
    {
      return new RulesScreen(
        MarkupText.dictionary,
        new Theme(spritePack, checkerSprite, panelSprite, buttonSprite, markerSprite));
    }
  }
