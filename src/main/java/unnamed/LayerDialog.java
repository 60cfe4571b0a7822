package unnamed;

/**
 * The dialog that adds a layer to the movie or changes one. The caller sets host (the editor the
 * actions go to) and layer (the layer to change, or null for a new layer) before showing it. It
 * offers the layer's name, its image (loaded from a file through the image button), the scale in
 * percent, whether the layer's image gets a one-pixel border repeating its edge (its padded
 * flag, kept in InnerRecord.hidden) and whether the frames keep their size; TextCommandTask
 * turns the choices into the undoable action when the dialog confirms.
 */
public final class LayerDialog extends TrackHolder implements LabelHost {
    /** The panel factory that builds this dialog (WidgetFactory3 kind 30; kind 29 is the battle results). */
    public static final WidgetFactory3 KEY = new WidgetFactory3((byte) 30);

    /** The editor whose document holds the layers. */
    public MapHost host;
    /** The editor the layer actions are submitted to: the host, as the dialog was shown for it. */
    public MapHost commands;
    /** The layer to change; null when the dialog adds a new layer. */
    public InnerRecord layer;
    /** The dialog shown last; null before the first show. */
    public Dialog dialog;
    /** The layers of the host's movie as the dialog was shown. */
    public LayerManager form;
    /**
     * The chosen image source in slot 0: null keeps the layer's image, a bitmap is a loaded image
     * (see AsyncInvocation).
     */
    public Object[] source;

    public LayerDialog(Context4 context) {
        super(context);
    }

    @Override
    public final void populateDialog(TextLayout2 parent, int width, int height) {
        MapHost host = this.host;
        InnerRecord layer = this.layer;
        this.commands = host;
        this.track = layer;
        this.form = host.getDocument().movieSource.metadata;
        this.source = new Object[1];

        TextBuffer nameField = new TextBuffer(AppContext.theme.newCircleLayer(), 32);
        if (layer != null)
            nameField.setText(layer.name);
        else
            nameField.setText("");

        // The image button shows the layer's current image; pressing it loads another one from a
        // file into source[0]. For a new layer the file name also becomes the layer name.
        ImagePreview imageButton = new ImagePreview();
        if (layer != null) {
            PixelBuffer pixels = layer.getPixels();
            imageButton.setImage(GameContext.getInstance().createTexture(pixels, Texture.DEFAULT_STYLE, GameContext.getInstance().currentAtlas, true));
        }
        imageButton.action = new AsyncInvocation(this, this.source, imageButton, layer == null, nameField);

        // Scales from 1% to 200%: the selected index plus one is the percentage, and 100% (index
        // 99) leaves the image as it is.
        SelectBox scaleList = new SelectBox(AppContext.theme.newBoxLayer(), 200);
        for (int i = 1; i <= 200; i++)
            scaleList.addItemWithActions(i + "%", null, null);
        scaleList.setSelectedIndex(99);

        // The padded flag: the image gets a border that repeats its edge pixels, so scaled
        // frames do not sample neighbouring atlas content.
        PressableButton paddingBox = new PressableButton(UiUtils.createBox(AppContext.theme, AppContext.theme));
        paddingBox.toggled = layer != null && layer.hidden;

        // When checked, the frames keep their size while the layer's image changes size.
        PressableButton keepSizeBox = new PressableButton(UiUtils.createBox(AppContext.theme, AppContext.theme));
        keepSizeBox.toggled = false;

        ColumnLayout mainLayout = new ColumnLayout("-....", new Content[]{
                new ColumnLayout("--", new Content[]{
                        AppHelpers.createLeftMiddleBox(AppHelpers.tint(-2130706433, new TextWidget2(AppContext.theme.newLabelStyle(),
                                LogSettings.logger.translate("Name[i18n]: Name") + ": "))),
                        nameField,
                }, (byte) 1),

                new ColumnLayout("--", new Content[]{
                        AppHelpers.createLeftMiddleBox(AppHelpers.tint(-2130706433, new TextWidget2(AppContext.theme.newLabelStyle(),
                                LogSettings.logger.translate("Image[i18n]: Image") + ": "))),
                        AppHelpers.createLeftMiddleBox(imageButton),
                }, (byte) 1),

                new ColumnLayout("--", new Content[]{
                        AppHelpers.createLeftMiddleBox(AppHelpers.tint(-2130706433, new TextWidget2(AppContext.theme.newLabelStyle(),
                                LogSettings.logger.translate("Scale[i18n]: Scale") + ": "))),
                        scaleList,
                }, (byte) 1),

                new ColumnLayout("--", new Content[]{
                        AppHelpers.createLeftMiddleBox(AppHelpers.tint(-2130706433, new TextWidget2(AppContext.theme.newLabelStyle(),
                                LogSettings.logger.translate("Padding[i18n]: Padding") + ": "))),
                        AppHelpers.createLeftMiddleBox(paddingBox),
                }, (byte) 1),

                new ColumnLayout("--", new Content[]{
                        AppHelpers.createLeftMiddleBox(AppHelpers.tint(-2130706433, new TextWidget2(AppContext.theme.newLabelStyle(),
                                LogSettings.logger.translate("KeepFrameSize[i18n]: Keep Frame Size") + ": "))),
                        AppHelpers.createLeftMiddleBox(keepSizeBox),
                }, (byte) 1),
        }, (byte) 2);

        // Button 0 confirms; TextCommandTask acts only on index 0. An existing layer may be
        // confirmed only once something differs from it (BalloonOkButton).
        Dialog dialog = new BalloonOkButton(this, UiUtils.createStack(AppContext.theme, AppContext.theme), this.source, nameField, scaleList, paddingBox);
        if (layer == null) {
            dialog.title = LogSettings.logger.translate("NewLayer[i18n]: New Layer");
            dialog.setTexts(new CharSequence[]{LogSettings.logger.translate("Create[i18n]: Create"), LogSettings.logger.translate("Cancel[i18n]: Cancel")});
        } else {
            dialog.title = LogSettings.logger.translate("ModifyLayer[i18n]: Modify Layer");
            dialog.setTexts(new CharSequence[]{LogSettings.logger.translate("Modify[i18n]: Modify"), LogSettings.logger.translate("Cancel[i18n]: Cancel")});
        }
        dialog.setContent(AppHelpers.createFilledBox(mainLayout, 380, 300));
        dialog.listener = new TextCommandTask(this, nameField, scaleList, keepSizeBox, this.source, paddingBox, this.form, dialog);
        this.dialog = dialog;

        parent.add(dialog);
    }

    /** The same factory, under the name the component factory reports it by. */
    public static final WidgetFactory3 DEFAULT_KIND = KEY;
}
