/*
 * Builds the login dialog from three groups: existing user (username, password, Login, Password
 * Recovery and an Auto-Login toggle), guest and new user (guest creation and a registration form),
 * and direct login through the primary store provider. Only two of the groups are attached,
 * depending on whether that provider exists. The constructor only lays out widgets and wires
 * button actions back to this panel. onShown fills the fields from saved GameSettings reached
 * through loginHandler. setBusy locks the dialog while a request runs, and the static helpers turn
 * a login exception into an error popup.
 */
package unnamed;

public final class LoginPanel2 extends CoinsScreenBase {
	public boolean autoLogin;
	public Listener state;
	public LoginScreen controller;
	public ActionDispatcher5 dismissListener;
	public static final StageFactory2 DEFAULT_SPEC = new StageFactory2((byte) 25);
	
	/**
	 * Holds the whole laid-out content; onShown adds it to the layout, and setBusy disables or
	 * enables it.
	 */
	public final OptionPanel dialog;
	/**
	 * Restored from the saved loginAuto flag in onShown; its listener is an ActionHandler6 kind 5
	 * on this panel.
	 */
	public final PressableButton autoLoginCheckbox;
	/**
	 * Highlighted in onShown when both saved credentials are non-empty and there is no provider,
	 * and again whenever setBusy(false) runs.
	 */
	public final Button loginButton;
	/** The login button, under the name that the login result enables it again by (TaskRunner2). */
	public Button submitButton;
	/**
	 * The login handler (ActionHandler6 kind 5) that LoadingTask leaves here; a login that succeeds
	 * saves the entered credentials through it.
	 */
	public ActionHandler6 loginHandler;
	/**
	 * Highlighted on show whenever a primary provider exists; its ActionTask4 kind 8 is built with
	 * that provider, which may be null.
	 */
	public final Button directLoginButton;
	/**
	 * Filled from the saved loginUsername on show, or cleared if that is empty.
	 */
	public final TextBuffer usernameField;
	/** The username field, under the name that the registration flow reads the entered name by. */
	public final TextBuffer nameField;
	/**
	 * Masked input, filled from the saved loginPassword on show.
	 */
	public final TextBuffer passwordField;
	/**
	 * The connection the registration request (ResourceLoadTask, through the Register button's
	 * AccountRegisterTask kind 3 owner) sends the new account over; set by nobody yet.
	 */
	public ConnectionManager connector;
	
	/**
	 * Builds three vertical groups but puts only two into the horizontal root: direct login and
	 * existing user when a provider exists, otherwise existing user and guest/new user.
	 */
	public LoginPanel2(final IconLinkResolver screenContext) {
		super(screenContext,(byte) 9);
		
		final BoxLayoutPanel topHalf;
		// Root of the dialog content; filled only at the end, once it is known which two groups to
		// show.
		topHalf=AppHelpers.createHorizontalBoxSpaced(2);
		
		final BoxLayoutPanel existingGroup;
		existingGroup=AppHelpers.createVerticalBoxSpaced(4);
		
		final BoxLayoutPanel box2box2;
		box2box2=AppHelpers.createVerticalBoxSpaced(8);
		
		final BoxLayoutPanel autoBox;
		autoBox=AppHelpers.createVerticalBoxSpaced(8);
		// Each TextWidget titles a nested box: box2box2 receives the credential controls, and
		// autoBox receives the Auto-Login row.
		existingGroup.addChild(new TextWidget(AppContext.O.newBorderLayer(),LogSettings.logger.translate("ExistingUser[i18n]: Existing User"),box2box2),true);
		final RadialProgressView spacerExistingAuto;
		spacerExistingAuto=AppHelpers.createVerticalSpacer(5);
		existingGroup.addChild(spacerExistingAuto,false);
		existingGroup.addChild(new TextWidget(AppContext.O.newBorderLayer(),LogSettings.logger.translate("Automation[i18n]: Automation"),autoBox),false);
		
		{
			this.usernameField=new TextBuffer(AppContext.O.newCircleLayer(),32);
			// Both names must refer to one widget, since onShown fills it as usernameField while
			// registration reads it as nameField.
			this.nameField=this.usernameField;
			
			StringBuilder b;
			b=new StringBuilder();
			GameUtils2.appendLocalizedLine(LogSettings.logger,"EnterUsername[i18n]: Enter username",b,"...",this.usernameField);
			
			final FitMode fitMode;
			fitMode=FitMode.POPULAR;
			this.usernameField.setDirection(fitMode);
			final Content box4;
			box4=this.usernameField;
			box2box2.addChild(box4,false);
		}
		
		{
			this.passwordField=new TextBuffer(AppContext.O.newCircleLayer(),32);
			this.passwordField.setHint(LogSettings.logger.translate("EnterPassword[i18n]: Enter password")+"...");
			this.passwordField.enableMasking();
			
			final FitMode fitMode;
			fitMode=FitMode.POPULAR;
			this.passwordField.setDirection(fitMode);
			final Content box5;
			box5=this.passwordField;
			box2box2.addChild(box5,false);
		}
		{
			final Button loginButton;
			loginButton=new Button(AppContext.O.newShadowLayer(),LogSettings.logger.translate("Login[i18n]: Login"),null,null);
			this.loginButton=loginButton;
			// Both fields hold the same button, so highlighting through loginButton affects the
			// button the login result re-enables.
			this.submitButton=loginButton;
			// Kind 0 here and kind 1 on the guest button select different RegisterAction behaviour
			// for the same panel.
			loginButton.action=new RegisterAction(this,(byte) 0);
			GameDisplayOptionsPanel options;
			Content[] options2;
			options2=new Content[]{AppHelpers.createHorizontalSpacer(40),loginButton};
			// The layout string has one character per content, matching the two entries here: the
			// 40-wide spacer and the button.
			options=new GameDisplayOptionsPanel(".-",options2,(byte) 1);
			final BoxLayoutPanel box3;
			box3=options;
			box2box2.addChild(box3,false);
			
			final RadialProgressView emptySpacer;
			emptySpacer=AppHelpers.createEmptySpacer();
			box2box2.addChild(emptySpacer,true);
		}
		{
			final Button b;
			b=new Button(AppContext.O.newShadowLayer(),LogSettings.logger.translate("PasswordRecovery[i18n]: Password Recovery"),null,null);
			// ActionTask4 kind 7 is given the button itself, whereas kind 8 on the direct-login
			// button is given the provider.
			b.action=new ActionTask4(this,b,(byte) 7);
			box2box2.addChild(b,false);
		}
		
		{
			this.autoLoginCheckbox=new PressableButton(UiUtils.createBox(AppContext.O,AppContext.O));
			// Toggling goes to ActionHandler6 kind 5, while onShown sets the toggled state
			// directly from saved settings.
			this.autoLoginCheckbox.listener=new ActionHandler6(this,(byte) 5);
			
			final AlignedLayout b0;
			b0=AppHelpers.createLeftMiddleBox(this.autoLoginCheckbox);
			
			final RadialProgressView horizontalSpacer;
			horizontalSpacer=AppHelpers.createHorizontalSpacer(8);
			{
				final TextWidget2 b1;
				final TextWidget2 textSpec;
				textSpec=new TextWidget2(AppContext.O.newGradientLayer(),LogSettings.logger.translate("AutoLogin[i18n]: Auto-Login"));
				b1=textSpec;
				final AlignedLayout tintx;
				tintx=UiUtils.createRowWithPadding(b1,b1,-2130706433);
				
				final GameDisplayOptionsPanel options;
				final Content[] options2;
				options2=new Content[]{b0,horizontalSpacer,tintx};
				options=new GameDisplayOptionsPanel("..-",options2,(byte) 1);
				final BoxLayoutPanel b1z;
				b1z=options;
				autoBox.addChild(b1z,false);
			}
		}
		// Built in every case, but attached to the dialog only when there is no primary provider.
		final BoxLayoutPanel guestGroup;
		{
			guestGroup=AppHelpers.createVerticalBoxSpaced(2);
			final BoxLayoutPanel box2a3b;
			
			guestGroup.addChild(box2a3b=AppHelpers.createVerticalBoxSpaced(4),true);
			
			final BoxLayoutPanel b1a,b2a;
			
			b1a=AppHelpers.createVerticalBoxSpaced(8);
			b2a=AppHelpers.createVerticalBoxSpaced(8);
			{
				box2a3b.addChild(new TextWidget(AppContext.O.newBorderLayer(),LogSettings.logger.translate("LoginAsGuest[i18n]: Login as Guest"),b1a),false);
				final RadialProgressView b2;
				b2=AppHelpers.createVerticalSpacer(5);
				box2a3b.addChild(b2,true);
				
				box2a3b.addChild(new TextWidget(AppContext.O.newBorderLayer(),LogSettings.logger.translate("NewUser[i18n]: New User"),b2a),false);
			}
			{
				final Button loginButton;
				loginButton=new Button(AppContext.O.newShadowLayer(),LogSettings.logger.translate("CreateGuestLogin[i18n]: Create a Guest Login"),null,null);
				loginButton.action=new RegisterAction(this,(byte) 1);
				final Content box6;
				box6=loginButton;
				b1a.addChild(box6,false);
			}
			// The new-user form fields stay locals, captured only by AccountRegisterTask, so
			// onShown never refills or clears them.
			final TextBuffer newUsernameField;
			{
				final TextBuffer box7;
				box7=new TextBuffer(AppContext.O.newCircleLayer(),"",32);
				
				StringBuilder b;
				b=new StringBuilder();
				GameUtils2.appendLocalizedLine(LogSettings.logger,"EnterUsername[i18n]: Enter username",b,"...",box7);
				
				final FitMode popular;
				popular=FitMode.POPULAR;
				box7.setDirection(popular);
				newUsernameField=box7;
			}
			b2a.addChild(newUsernameField,false);
			
			final AbstractTextEditor abstractTextEditor;
			{
				final AbstractTextEditor passwordField;
				// Declared as AbstractTextEditor but created as a TextBuffer that starts with
				// empty text.
				passwordField=new TextBuffer(AppContext.O.newCircleLayer(),"",32);
				
				final AbstractTextEditor b1;
				b1=passwordField;
				b1.setHint(LogSettings.logger.translate("EnterPassword[i18n]: Enter password")+"...");
				b1.enableMasking();
				
				final FitMode popular;
				popular=FitMode.POPULAR;
				b1.setDirection(popular);
				abstractTextEditor=passwordField;
			}
			b2a.addChild(abstractTextEditor,false);
			
			final AbstractTextEditor abstractTextEditor2;
			{
				final AbstractTextEditor passwordField;
				passwordField=new TextBuffer(AppContext.O.newCircleLayer(),"",32);
				
				final AbstractTextEditor b1;
				b1=passwordField;
				b1.setHint(LogSettings.logger.translate("ConfirmPassword[i18n]: Confirm password")+"...");
				b1.enableMasking();
				
				final FitMode popular;
				popular=FitMode.POPULAR;
				b1.setDirection(popular);
				abstractTextEditor2=passwordField;
			}
			b2a.addChild(abstractTextEditor2,false);
			
			final TextBuffer textBuffer;
			{
				final TextBuffer emailField;
				// Built with 64 where the other text fields use 32.
				emailField=new TextBuffer(AppContext.O.newCircleLayer(),"",64);
				
				final TextBuffer b2;
				b2=emailField;
				
				StringBuilder b;
				b=new StringBuilder();
				GameUtils2.appendLocalizedLine(LogSettings.logger,"OptionalEnterEmail[i18n]: Optional: Enter email",b,"...",b2);
				
				final FitMode popular;
				popular=FitMode.POPULAR;
				b2.setDirection(popular);
				textBuffer=emailField;
			}
			b2a.addChild(textBuffer,false);
			
			{
				final Button registerButton;
				registerButton=new Button(AppContext.O.newShadowLayer(),LogSettings.logger.translate("Register[i18n]: Register"),null,null);
				// Passes the four form fields in the order username, password, confirmation and
				// email, with kind 3 and this panel as owner.
				registerButton.action=new AccountRegisterTask(this,newUsernameField,abstractTextEditor,abstractTextEditor2,textBuffer,(byte) 3);
				b2a.addChild(registerButton,false);
			}
		}
		
		{
			final BoxLayoutPanel b0;
			b0=AppHelpers.createVerticalBoxSpaced(2);
			
			final GoogleSignInProvider session;
			{
				final BoxLayoutPanel b2a;
				b2a=AppHelpers.createVerticalBoxSpaced(8);
				b0.addChild(new TextWidget(AppContext.O.newBorderLayer(),LogSettings.logger.translate("DirectLogin[i18n]: Direct Login"),b2a),true);
				// May be null; the button is still built and wired, but its whole group is then
				// left out of the dialog.
				session=GameContext.getInstance().primaryProvider;
				final String string2;
				if(session!=null) {
					final StorePlatform info;
					info=session.info;
					
					// The APPLE platform gets its own translated label; any other platform shows
					// its display name, a dash, then the translated Login text.
					if(info==StorePlatform.APPLE) {
						string2=LogSettings.logger.translate("LoginViaGameCenter[i18n]: Login via Game Center");
					} else {
						StringBuilder b;
						b=new StringBuilder();
						b.append(info.displayName);
						b.append(" - ");
						string2=UiUtils.appendTranslatedTo(LogSettings.logger,"Login[i18n]: Login",b);
					}
				} else {
					// Fixed, untranslated label; it is not displayed, because without a provider
					// this column is not attached.
					string2="Login N/A (Error)";
				}
				final Button b3b;
				b3b=new Button(AppContext.O.newShadowLayer(),string2,null,null);
				this.directLoginButton=b3b;
				b3b.action=new ActionTask4(this,session,(byte) 8);
				b2a.addChild(AppHelpers.createFourSidedBox(12,AppHelpers.createPaddingBox(b3b,0,70)),false);
				b2a.addChild(AppHelpers.createEmptySpacer(),true);
				
				{
					final ExpandableText c;
					c=new ExpandableText(AppContext.O.newFooterBlock(),LogSettings.logger.translate("CrossPlatformLogin[i18n]: Cross-Platform Login"),null);
					// CrossPlatformLoginListener kind 2 is given the expandable text it listens
					// to.
					c.listener=new CrossPlatformLoginListener(c,(byte) 2);
					final Content[] options2 = new Content[]{
							AppHelpers.createColorBox(-2130706433,new TextWidget2(AppContext.O.newGradientLayer(),"\u25ba ")),
							AppHelpers.createButtonLayout(c)};
					final GameDisplayOptionsPanel optionsPanel2;
					optionsPanel2=new GameDisplayOptionsPanel(".-",options2,(byte) 1);
					b2a.addChild(AppHelpers.createFourSidedBox(12,optionsPanel2),false);
				}
			}
			{
				// Decides the dialog's two columns; the third group built above stays unattached.
				if(session!=null) {
					topHalf.addChild(b0,true);
					topHalf.addChild(existingGroup,true);
				} else {
					topHalf.addChild(existingGroup,true);
					topHalf.addChild(guestGroup,true);
				}
				
				{
					final OptionPanel ab;
					ab=new OptionPanel(AppContext.O.newRoundedLayer(),null,null,null);
					this.dialog=ab;
					ab.refresher=new ActionDispatcher5(this,(byte) 27);
					ab.title=LogSettings.logger.translate("LoginDialog[i18n]: Login Dialog");
					final int min,max;
					min=500;
					max=350;
					
					final Content b0h;
					b0h=topHalf;
					final SizedContainer resizePanel;
					resizePanel=AppHelpers.createFilledBox((Content) b0h,min,max);
					ab.setContent(resizePanel);
				}
			}
		}
	}
	
	/**
	 * Shows a proxy-suggestion dialog only when e is a WrappedIoException and the profile's
	 * country has ordinal 193; every other case falls through to the generic throwable popup for
	 * error.
	 */
	public static void showConnectionError(final Exception e,final LocalizedException2 error) {
		final Country country;
		country=GameContext.getInstance().getSession().getProfile().country;
		// In this one country some servers may be blocked, so offer the proxy
		if(country!=null&&country.ordinal()==193&&e instanceof WrappedIoException) {
			StringBuilder b;
			final Country currentCountry;
			// Read again for the message text; a null country shows "???" in place of a name.
			currentCountry=GameContext.getInstance().getSession().getProfile().country;
			// The message is error's text followed by the formatted proxy notice with a colour
			// from toHexString; MultiTypeHandler kind 20 receives the choice between the Proxy and
			// Cancel buttons.
			GdxUtils.showDialog(MessageType.FAILURE,LogSettings.logger.translate("[i18nx]: Error [de]: Fehler [fr]: Erreur [it]: Errore [es]: Error [pt]: Erro [zh]: \u9519\u8bef [ja]: \u30a8\u30e9\u30fc [ko]: \uc624\ub958 [ru]: \u043e\u0448\u0438\u0431\u043a\u0430"),error+"\n\n"+GdxUtils.formatText("ProxyMightBeRequiredFailXETC[i18n]: {TINT:{0}}{LINE}IMPORTANT{/LINE}: Some of our servers might be blocked in {BOLD}{1}{/BOLD}. If you have connections problems, please enable our proxy.{/TINT}",GameUtils.toHexString(-40960,true,true),currentCountry!=null?currentCountry.getName():"???"),new MultiTypeHandler((byte) 20),new CharSequence[]{Formatter.format(LogSettings.logger,"Proxy[i18n]: Proxy",b=new StringBuilder(),"..."),LogSettings.logger.translate("Cancel[i18n]: Cancel")});
			// Returning here keeps the generic popup from also appearing.
			return;
		}
		
		GdxUtils.showThrowablePopup(error,null);
	}
	
	/**
	 * Wraps e in a localized message that quotes it and links the server status URL from the asset
	 * manager, then routes both through showConnectionError so the proxy check applies.
	 */
	public static void showLoginError(final Exception e) {
		showConnectionError(e,LocalizedException2.wrap(e,"ErrorLoggingInToServerErrXCheckNetRebootETC[i18n]: Error logging in to server: \"{0}\".\n\n{LINE}Suggestion{/LINE}: Please try to reboot your device and restart your internet connection to see if the error persists. Also consult the {LINK:{1}}server status{/LINK}.",e,GdxUtils.assetManager.info.url));
	}
	
	/**
	 * Requires loginHandler to be set, since it is dereferenced without a check to reach the
	 * GameSettings that hold the saved username, password and auto-login flag.
	 */
	@Override
	public final void onShown(final TextLayout2 layout,final int width,final int height) {
		layout.add(this.dialog);
		
		String loginUsername;
		loginUsername=((GameSettings)((ClientHolder)((LoadingTask)this.loginHandler.target).context).resources.screenFactory).loginUsername;
		// A null saved value becomes an empty string before setText.
		if(loginUsername==null) {
			loginUsername="";
		}
		this.usernameField.setText(loginUsername);
		String loginPassword;
		loginPassword=((GameSettings)((ClientHolder)((LoadingTask)this.loginHandler.target).context).resources.screenFactory).loginPassword;
		if(loginPassword==null) {
			loginPassword="";
		}
		this.passwordField.setText(loginPassword);
		this.autoLoginCheckbox.toggled=((GameSettings)((ClientHolder)((LoadingTask)this.loginHandler.target).context).resources.screenFactory).loginAuto;
		// With a provider, direct login is the highlighted action and the field checks below are
		// skipped.
		if(GameContext.getInstance().primaryProvider!=null) {
			this.directLoginButton.setEnabledState(Enabled.ENABLED_HIGHLIGHTED);
			return;
		}
		final TextBuffer usernameField;
		usernameField=this.usernameField;
		final TextBuffer passwordField;
		passwordField=this.passwordField;
		// Text length is read through a CsvWriter cast. If the username is null or empty, the
		// username field is cleared; if the username has text but the password does not, only the
		// password is cleared; Login is highlighted only when both have text.
		if(usernameField.getText()!=null&&((CsvWriter) usernameField.getText()).length!=0) {
			if(passwordField.getText()!=null&&((CsvWriter) passwordField.getText()).length!=0) {
				this.loginButton.setEnabledState(Enabled.ENABLED_HIGHLIGHTED);
				return;
			}
			passwordField.clear();
			return;
		}
		usernameField.clear();
	}
	
	/**
	 * Passing true disables the dialog and pushes a cursor on the centre view; passing false
	 * re-enables it, highlights Login and pops the cursor, so calls must pair true with false to
	 * keep pushes and pops balanced. A null input skips only the cursor step.
	 */
	public final void setBusy(final boolean busy) {
		final MouseInput i;
		i=AppContext.getInput();
		final CompositeWidget dialog;
		dialog=this.dialog;
		if(busy) {
			dialog.enable(Enabled.DISABLED);
			if(i!=null) {
				final ExpandTransition linearTransition;
				
				linearTransition=ThemeFactory.linearTransition;
				i.pushCursor2(AppContext.O.centerView());
			}
		} else {
			dialog.enable(Enabled.ENABLED);
			this.loginButton.setEnabledState(Enabled.ENABLED_HIGHLIGHTED);
			final MouseInput b;
			if((b=i)!=null) {
				final ExpandTransition linearTransition;
				
				linearTransition=ThemeFactory.linearTransition;
				b.popCursor(AppContext.O.centerView());
			}
		}
	}
}
