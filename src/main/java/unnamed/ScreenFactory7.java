/*
 * Screen provider whose kind byte picks the screen to build. create delegates to createHandler,
 * which builds that screen for a context, and getType returns the matching type constant. Both
 * switches give kinds 0 to 12 their own case and send any other value to FieldBackedRequest. A new
 * kind must be added to both switches at the same value, so that each screen stays paired with its
 * type.
 */
package unnamed;

public final class ScreenFactory7 implements ScreenProvider
{
	public final byte kind;

	public ScreenFactory7(byte flag)
	{
		this.kind = flag;
	}

	/** Builds the screen of this kind: createHandler under the name the screen registry calls. */
	@Override
	public final DelegatingWrapper create(Context4 context)
	{
		return createHandler(context);
	}

	public final DelegatingWrapper createHandler(Context4 snake)
	{
		switch (this.kind)
		{
			case 0:
			{
				// Kind 0 shows an empty ContentScreen: its content is set to null after
				// construction.
				Engine g = MarkupText.dictionary;
				ContentScreen window = new ContentScreen(g, (byte) 9);
				window.content = null;
				return window;
			}

			case 1:
			{
				return new SettingsScreen2();
			}

			case 2:
			{
				return new UserListPanel(snake);
			}

			case 3:
			{
				// Kind 3 builds a user verification dialog: an explanatory text line, a username
				// field and a masked password field stacked in one column, with Login and Cancel
				// buttons.
				ToggleableView panel = new ToggleableView(snake, (byte) 9);
				TextBuffer input = new TextBuffer(AppContext.mainPanel.getInputStyle(), 32);
				StringBuilder builder = new StringBuilder();

				// The username prompt is built through appendLocalizedLine with the same "..."
				// suffix as the password hint set below.
				GameUtils2.appendLocalizedLine(LogSettings.logger,
						"EnterUsername[i18n]: Enter username", builder, "...", input);

				FitMode font =
						FitMode.POPULAR;

				input.setFitMode(font);

				AbstractTextEditor passwordInput = new TextBuffer(AppContext.mainPanel.getInputStyle(), 32);

				passwordInput.setHint(
						LogSettings.logger.translate("EnterPassword[i18n]: Enter password") + "...");

				// Masking hides the typed password; both fields share the POPULAR fit mode.
				passwordInput.setMasked();
				passwordInput.setFitMode(font);

				Content[] col = new Content[3];
				col[0] = new TextLineBox(AppContext.mainPanel.getLabelStyle(),
						new TextWidget2(AppContext.mainPanel.getTextStyle(),
								LogSettings.logger.translate(
										"EnterUsernameAndPasswordVerifyETC[i18n]: Enter your account's username and password to verify.")),
						(byte) 1);

				col[1] = input;
				col[2] = passwordInput;

				GameDisplayOptionsPanel mul = new GameDisplayOptionsPanel("-..", col, (byte) 2);
				ThemeFactory stack;
				Dialog g = new Dialog(UiUtils.createStack(stack = AppContext.mainPanel, stack));

				// The dialog is stored on the panel, and the panel is what this case returns.
				panel.button = g;

				CharSequence[] symbolLabels = new CharSequence[2];
				symbolLabels[0] = LogSettings.logger.translate("Login[i18n]: Login");
				symbolLabels[1] = LogSettings.logger.translate("Cancel[i18n]: Cancel");
				g.setTexts(symbolLabels);
				// DeferredCallback receives the panel and both input fields.
				g.listener = new DeferredCallback(panel, input, passwordInput, (byte) 2);
				g.title =
						LogSettings.logger.translate("UserVerification[i18n]: User Verification");

				// The column is fitted to 360 by 200 before it becomes the dialog content.
				SizeLimitedWrapper mul2 = AppHelpers.fit(mul, 360, 200);
				g.setContent(mul2);

				return panel;
			}

			case 4:
			{
				return new StatusPanel();
			}

			case 5:
			{
				return new RatingsScreen();
			}

			case 6:
			{
				return new PanelScreen();
			}

			case 7:
			{
				return new PlayerStatsScreen(snake, (byte) 9);
			}

			case 8:
			{
				return new AdminPanelScreen(snake);
			}

			case 9:
			{
				return new ReportUserPanel(snake);
			}

			case 10:
			{
				return new BlankScreen();
			}

			case 11:
			{
				return new VictoryGuideScreen(snake);
			}

			case 12:
			{
				return new VictoriesScreen(snake, (byte) 9);
			}

			default:
			{
				// Any kind above 12, or any negative kind, builds a FieldBackedRequest whose model
				// is a text layout over the main panel.
				FieldBackedRequest screen = new FieldBackedRequest(snake, (byte) 9);
				ThemeFactory pane;
				screen.model =
						new TextLayoutElement(GameUtils2.createTextPlacer(pane = AppContext.mainPanel, pane), null);
				return screen;
			}
		}
	}

	@Override
	public final GameUtil getType()
	{
		// Each case must name the type of the screen that createHandler builds for the same kind.
		switch (this.kind)
		{
			case 0:
			{
				return ContentScreen.defaultStyle;
			}

			case 1:
			{
				return SettingsScreen2.SCREEN_FACTORY;
			}

			case 2:
			{
				return UserListPanel.defaults;
			}

			case 3:
			{
				return ToggleableView.factory;
			}

			case 4:
			{
				return StatusPanel.SIZE_FORMAT;
			}

			case 5:
			{
				return RatingsScreen.typeKey;
			}

			case 6:
			{
				return PanelScreen.HELPER;
			}

			case 7:
			{
				return PlayerStatsScreen.TYPE;
			}

			case 8:
			{
				return AdminPanelScreen.PAGE_STYLE;
			}

			case 9:
			{
				return ReportUserPanel.CODEC;
			}

			case 10:
			{
				return BlankScreen.blankStyle;
			}

			case 11:
			{
				return VictoryGuideScreen.TYPE;
			}

			case 12:
			{
				return VictoriesScreen.FACTORY;
			}

			default:
			{
				return FieldBackedRequest.FACTORY;
			}
		}
	}
}
