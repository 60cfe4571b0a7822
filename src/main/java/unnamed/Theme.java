package unnamed;

/**
 * The star theme that a star rating is drawn with (ProgressWidget for a VoteScreen, which
 * TargetFactory builds): the empty star under every slot, the full and half stars for the average
 * score, the user's own rating over it, and the hover mark on top. GameScene cuts the five sprites
 * from the score sheet (the half star is the left half of the full one); ModelFactory passes five
 * frames that StageLoader cuts from a strip.
 */
public final class Theme {
    /** The theme's companion object (its one instance). */
    public static final ThemeCompanion companion = ThemeCompanion.INSTANCE;
    /** The empty star. */
    public ImageDrawable part0;
    /** The full star. */
    public ImageDrawable part1;
    /** The half star. */
    public ImageDrawable part2;
    /** The user's own rating. */
    public ImageDrawable part3;
    /** The hover mark. */
    public ImageDrawable part4;

    /**
     * The same five sprites under the names that ProgressWidget draws them by; the constructor
     * with the five sprites sets both names, and sync() copies part0 to part4 over after they are
     * set one by one.
     */
    public ImageDrawable emptyStar, fullStar, halfStar, ratedStar, hoverStar;

    /**
     * The content tagged for the guide (a bar button tagged with its icon's guide tag), its hint
     * coming from below with no shift.
     */
    public static TaggedAnchor withIcon(IntTag tag, Element2 content) {
        return new TaggedAnchor(tag, content);
    }

    /** The content tagged for the guide, its hint coming from the given side shifted by dx and dy. */
    public static TaggedAnchor anchored(IntTag tag, Element2 content, CompassDirection side, int dx, int dy) {
        return new TaggedAnchor(tag, content, side, dx, dy);
    }

    /** An empty theme; the five sprites, part0 to part4 in the order above, are set afterwards. */
    public Theme() {
    }

    /** Copies part0 to part4 to the star names, once they have been set one by one; returns this theme. */
    public Theme sync() {
        this.emptyStar = this.part0;
        this.fullStar = this.part1;
        this.halfStar = this.part2;
        this.ratedStar = this.part3;
        this.hoverStar = this.part4;
        return this;
    }

    public Theme(ImageDrawable emptyStar, ImageDrawable fullStar, ImageDrawable halfStar, ImageDrawable ratedStar, ImageDrawable hoverStar) {
        this.part0 = emptyStar;
        this.part1 = fullStar;
        this.part2 = halfStar;
        this.part3 = ratedStar;
        this.part4 = hoverStar;
        sync();
    }
}
