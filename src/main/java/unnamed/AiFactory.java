package unnamed;

/**
 * The picture of one AI difficulty's profile (level = the AiDifficulty ordinal, 0 placeholder to
 * 5 inhuman). The code names no file for these pictures (its embedded images stay hidden), so the
 * proxy has no loader and the plain default placeholder stands in, as for PictureProxy.NULL_PICTURE.
 */
public final class AiFactory extends PictureProxy {
    public final int level;

    public AiFactory(int level) {
        super(null);
        this.level = level;
    }
}
