/*
 * Builds a dialog titled "Locale: DEL". It holds a translated Locale label next to a 256-character
 * text editor, with Remove and Cancel buttons handled by a kind-12 CommandHandler. layout only
 * adds this dialog to the palette. LABEL_TYPE is the same factory as FACTORY.
 */
package unnamed;

public final class LocaleRemoveScreen extends CoinsScreenBase {

	public static final PartFactory FACTORY = new PartFactory((byte) 10);
	public static final PartFactory LABEL_TYPE = FACTORY;
	
	public final Dialog dialog;	
	
	public final TextEditor list;
	public final ObjectList buffer;

	public RemoteDataSource host;
	

	public LocaleRemoveScreen(IconLinkResolver replacement) {
		super(replacement, (byte) 9);

		final BoxLayoutPanel box = AppHelpers.createVerticalBoxSpaced(8);
		
		buffer = new ObjectList(256, 0);
		// The editor is initialized right after it is built, before it goes into the panel.
		list = new TextEditor(new BlinkingCaretRenderer(AppContext.INSTANCE), 256);
		list.initialize();
		
		final SelectionPanel select = AppContext.INSTANCE.getSelectionPanel();
		final String label = Formatter.translateJoin(LogSettings.logger, "Locale[i18n]: Locale", new StringBuilder(), ": ");
		// One row holds the colored, left-aligned label and the editor padded to a width of 270.
		box.addChild(new GameDisplayOptionsPanel("-.", new Content[] {
				AppHelpers.createLeftMiddleBox(AppHelpers.createColorBox(-2130706433, new TextWidget2(select, label))),
				AppHelpers.createPaddingBox(list, 270, 0),
			}, (byte) 1), false);
	
		dialog = new Dialog(UiUtils.form(AppContext.INSTANCE, AppContext.INSTANCE));
		dialog.title = "Locale: DEL";
		dialog.setTexts(new CharSequence[] { LogSettings.logger.lookup("Remove[i18n]: Remove"), LogSettings.logger.lookup("Cancel[i18n]: Cancel") });
		
		// The box gets 8 of left padding and is placed in a 440 by 270 area.
		dialog.setContent(AppHelpers.createFilledBox(AppHelpers.createLeftPaddingBox(8, box), 440, 270));
		dialog.listener = new CommandHandler(this, (byte) 12);
	}

	@Override
	public void layout(TextLayout2 palette, int width, int height) {
		palette.add(dialog);
	}
	
}
