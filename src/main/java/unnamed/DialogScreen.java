/*
 * Builds a screen whose content is a horizontal box with spacing 4, holding two selection-styled
 * text widgets added in order, left then right; getContent hands back that box.
 */
package unnamed;

public final class DialogScreen extends CoinsScreenBase {
    public static final ChannelOp SERIALIZER = new ChannelOp((byte) 6);
    public final TextWidget2 leftButton;
    public final BoxLayoutPanel scene = AppHelpers.createHorizontalBoxSpaced(4);
    public final TextWidget2 rightButton;
    public boolean visible = true;

    public DialogScreen() {
        super(MarkupText.dictionary, (byte) 9);
        Context4 engineContext = MarkupText.dictionary;
        // getClass throws when the dictionary is null, so construction stops here in that case.
        engineContext.getClass();
        this.leftButton = new TextWidget2(AppContext.theme.createSelection());
        this.scene.addChild(this.leftButton, false);
        this.rightButton = new TextWidget2(AppContext.theme.createSelection());
        this.scene.addChild(this.rightButton, false);
    }

    @Override
    public final Content getContent() {
        return this.scene;
    }
}
