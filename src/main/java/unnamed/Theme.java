package unnamed;

/**
 * The star theme that a star rating is drawn with (ProgressWidget for a VoteScreen, which
 * TargetFactory builds): the empty star under every slot, the full and half stars for the average
 * score, the user's own rating over it, and the hover mark on top. GameScene cuts the five sprites
 * from the score sheet (the half star is the left half of the full one); ModelFactory passes five
 * frames that StageLoader cuts from a strip.
 */
public final class Theme {
    public ImageDrawable emptyStar;
    public ImageDrawable fullStar;
    public ImageDrawable halfStar;
    public ImageDrawable ratedStar;
    public ImageDrawable hoverStar;

    /** An empty theme; the five sprites are set afterwards. */
    public Theme() {
    }

    public Theme(ImageDrawable emptyStar, ImageDrawable fullStar, ImageDrawable halfStar, ImageDrawable ratedStar, ImageDrawable hoverStar) {
        this.emptyStar = emptyStar;
        this.fullStar = fullStar;
        this.halfStar = halfStar;
        this.ratedStar = ratedStar;
        this.hoverStar = hoverStar;
    }
}
