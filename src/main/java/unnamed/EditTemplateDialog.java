/*
 * Builds a dialog for editing a template's name, description, icon, screenshots, version, pack and
 * user, filled from the hero provider's fields. On confirm it parses the inputs back into a new
 * NetworkComponentsProvider and passes it to owner.submit. The pack and user fields join the
 * visible layout only for admins, yet they are always created and filled, so onConfirm parses them
 * for everyone. Any parsing error is caught in onConfirm and shown in a popup, and the dialog
 * stays open.
 */
package unnamed;

final public class EditTemplateDialog extends UpdateDialogBase {

	public final MultiplayerSetupScreen nameField;
	public final MultiplayerSetupScreen descriptionField;
	public final ConfigPanel2[] screenshotFields;
	public final TextBuffer packField;
	public final TextBuffer userField;
	public final TextBuffer versionField;
	public final ConfigPanel2 iconField;

	public final MoveListener owner;

	public EditTemplateDialog (MoveListener owner, NetworkComponentsProvider hero, TaggedHolder theme) {

		super (LogSettings.logger.translate("EditTemplate[i18n]: Edit Template"));

		this.owner = owner;

		NetworkComponentsProvider user = ClientState.session;

		// A user counts as admin in two cases: the global settings flag is enabled, or a session
		// exists whose peer store is active with a root-enabled profile. Without a session, the
		// flag alone decides.
		boolean isAdmin = GameContext.getInstance().settings.enabled;

		if (! isAdmin) {

			if (user != null) {

				final NetworkInitializer params = (NetworkInitializer) user.appContext;

				isAdmin =
					(params.peerStore != null) &&
					params.peerStore.isActive() &&
					(params.peerStore.profile.state == AccountMode.ENABLED_ROOT);

			}

		}

		BoxLayoutPanel content = AppHelpers.createVerticalBoxSpaced(16);

		// The content box sits in a scroll bar inside a 460 by 300 filled box, so taller content
		// scrolls.
		super.setContent (AppHelpers.createFilledBox(new ScrollBar(content), 460, 300));

		PanelState iconSpec = (PanelState) theme.first;

		iconField = new ConfigPanel2(iconSpec);

		// The icon's source is the parent of the session's pack storage path. With no session, no
		// source is set.
		FileNode source = (user != null) ? ((GameSettings) user.screenFactory).storagePaths.resolve("pack") : null;

		if (source != null) iconField.setSource(source.parent());
		iconField.setImage((ImageResource) hero.screenFactory);

		versionField = new TextBuffer(50);

		GameUtils2.setHint(LogSettings.logger, "EnterVersion[i18n]: Enter version", new StringBuilder(), "...", versionField);

		versionField.setText(((AlarmKey) hero.networkService).serialize());

		{

			// The icon spec's float width and height are cast to ints for the label text.
			String iconText = " " + GdxUtils.formatText("IconAtWxHpx[i18n]: Icon @ {0}x{1}px", (int) iconSpec.width, (int) iconSpec.height);
			Content iconInfo = AppHelpers.createLeftMiddleBox(AppHelpers.createColorBox(0x80FFFFFF, new TextWidget2(iconText)));

			String versionText = Formatter.appendTranslated(LogSettings.logger, "Version[i18n]: Version", new StringBuilder(), ": ");

			Content[] iconLayout = new Content[] {

				iconField,
				iconInfo,

				AppHelpers.createEmptySpacer(),

				AppHelpers.createLeftMiddleBox(AppHelpers.createColorBox(0x80FFFFFF, new TextWidget2(versionText))),
				AppHelpers.createFixedWidthBox(120, versionField)

			};

			content.addChild(new GameDisplayOptionsPanel ("..-..", iconLayout, (byte) 1), false);

		}

		this.nameField = new MultiplayerSetupScreen(48);

		nameField.setDescription(LogSettings.logger.translate("EnterName[i18n]: Enter name") + "...");

		content.addChild(nameField, false);

		nameField.setDisplayText((String) hero.iconProvider);

		this.descriptionField = new MultiplayerSetupScreen((byte) 2);

		descriptionField.setDescription(LogSettings.logger.translate("EnterDescription[i18n]: Enter description") + "...");

		content.addChild(descriptionField, true);

		descriptionField.setDisplayText((String) hero.appContext);

		BoxLayoutPanel screenshotRow = AppHelpers.createHorizontalBoxSpaced(8);

		// The session is read again before the screenshot loop uses it as a fallback source.
		user = ClientState.session;

		this.screenshotFields = new ConfigPanel2[3];

		for (int i=0; i < screenshotFields.length; i++) {

			// Each of the three panels gets its own PanelState, so one panel's cache settings
			// never touch another's.
			PanelState info = PanelState.of(600, 600, 400, 400);
			info.cache.timestamp = 0;
			info.cache.count = 256;
			info.cache.enabled = true;

			screenshotFields[i] =  new ConfigPanel2 (info);

			// The theme's second file node, copied for each panel, is preferred as the source.
			// Otherwise the session's pack path is used, and with neither the panel has no source.
			source = (FileNode) theme.second;

			if (source != null) {

				screenshotFields[i].setSource(source.copy());

			} else if (user != null) {

				source = ((GameSettings) user.screenFactory).storagePaths.resolve("pack");
				screenshotFields[i].setSource(source);

			}

			ImageResource[] pictures = (ImageResource[]) hero.serviceProvider;

			// Panel i shows picture i only if the array exists and is long enough. For example,
			// with two pictures the third panel gets null.
			screenshotFields[i].setImage(

				(pictures != null) && (pictures.length > i) ? pictures[i] : null

			);

			screenshotRow.addChild(screenshotFields[i], false);

			// The size label is added once, after the last of the three panels.
			if (i == 2) {

				String text = " " + GdxUtils.formatText("ScreenshotsAtWxHpxMinZ[i18n]: Screenshots @ {0}x{1}px (min. {2})", 600, 400, 1);

				screenshotRow.addChild(AppHelpers.createLeftMiddleBox(AppHelpers.createColorBox(0x80FFFFFF, new TextWidget2(text))), true);

			}

		}

		content.addChild(screenshotRow, false);

		this.packField = new TextBuffer(50);
		GameUtils2.setHint(LogSettings.logger, "EnterPack[i18n]: Enter pack", new StringBuilder(), "...", packField);

		if (isAdmin) content.addChild(packField, false);

		packField.setText(((PackProperty) hero.ioProvider).serialize());

		this.userField = new TextBuffer(50);
		GameUtils2.setHint(LogSettings.logger, "EnterUser[i18n]: Enter user", new StringBuilder(), "...", userField);

		if (isAdmin) content.addChild(userField, false);

		// The user:# prefix written here is six characters long, which is why onConfirm strips it
		// with substring(6).
		userField.setText("user:#" + ((MapTexture) hero.executorProvider));

	}

	@Override
	public void onConfirm () {

		ConfigPanel2[] pictures = screenshotFields;

		try {
			// The pack, version and user parses all run before anything is submitted. A bad field,
			// including user text shorter than six characters, throws into the catch, and nothing
			// reaches owner.
			PackProperty pack = PackProperty.parse(packField.getValue());

			// validate version
			AlarmKey version = AlarmKey.parse(versionField.getValue());

			// validate user uuid, skipping the "user:#" prefix
			TimeUuid uuid = new TimeUuid(userField.getValue().substring(6));
			MapTexture user = new MapTexture(uuid);

			if (pack == null) {
				throw new LocalizedException2 ("Invalid pack# entered, i.e. 'null'.", null);
			}

			{

				// Empty panels are skipped. For example, panels holding image, null, image give a
				// two-element array, and all-empty panels give null rather than an empty array.
				ObjectList list = new ObjectList(pictures.length, 0);

				for (ConfigPanel2 picture : pictures) {
					ImageResource image = picture.getImage();

					if (image != null) {

						list.add(image);

					}

				}

				ImageResource[] images;

				if (list.size > 0) {

					images = new ImageResource[list.size];
					list.copyTo(images);

				} else {

					images = null;

				}

				owner.submit (new NetworkComponentsProvider (

						nameField.getDisplayText(),
						descriptionField.getDisplayText(),
						iconField.getImage(),
						pack,
						version,
						user,
						images

				));

				// The dialog closes only after a successful submit.
				close();

			}

		} catch (Exception parent) {

			// On failure the dialog stays open, so the inputs can be corrected.
			GdxUtils.showThrowablePopup (parent, null);

		}

	}

}
