/*
 * Builds a tournament window when gameRef's queue holds a component with role FG, and shows
 * nothing otherwise. The window holds an info label above two buttons. One is a Tournament button
 * backed by an ActionCommand, and the other is a Go to Game button backed by a SwitchTask bound to
 * this screen. The info text depends on whether the client owns the game and whether it has an
 * active game, and the finished window is shown through UiFactory.app.
 */
package unnamed;

public final class TournamentPopupScreen extends CoinsScreenBase {

    public static final WidgetFactory3 DEFAULT_ID = new WidgetFactory3((byte) 24);
    /**
     * Must be set before buildContent runs, since its app context is read without a null check.
     */
    public NetworkComponentsProvider gameRef;

    @Override
    public final void buildContent(final UiHost content, final int width, final int height) {
        {
            // A missing component for role FG ends the method without building or showing
            // anything.
            final Component game = ((NetworkInitializer) gameRef.appContext).queue.findByRole(ColorRole.FG);

            if (game != null) {
                {
                    //Tournament window
                    {
                        final TableBlock warWindow = AppContext.SKIN.getWindowStyle();

                        final ImageDocumentView scrollPane2 = new ImageDocumentView(warWindow, null);

                        //Build UI
                        final Button peaceButton = new Button(AppContext.SKIN.getButtonStyle(), LogSettings.logger.translate("Tournament[i18n]: Tournament"), null, null);
                        // The command gets the component and the window, so its action can act on
                        // both.
                        peaceButton.action = new ActionCommand((byte) 29, game, scrollPane2, false);
                        final Button skirmishButton;
                        {
                            final Button warDownOption = new DynamicStateButton(this, AppContext.SKIN.getButtonStyle(), LogSettings.logger.translate("GoToGame[i18n]: Go to Game"), (byte) 4);
                            warDownOption.action = new SwitchTask(this, game, scrollPane2, (byte) 15);
                            skirmishButton = warDownOption;
                        }
                        final CharSequence infoText;
                        {
                            final CharSequence infoText2;
                            // An owned game gets the "playing" text. Otherwise, a null activeGame
                            // gets the "pending" text and a present one gets the "active" text.
                            if (ClientState.isOwnedBy(game)) {
                                infoText2 = GdxUtils.formatText("FastTournamentGamePlayingETC[i18n]: You are in an ongoing {0} tournament. Make sure to look for upcoming rounds if you advanced!", LabelFormatter.GAME_NAME);
                            } else {
                                if (game.getStats().activeGame == null){
                                    infoText2 = GdxUtils.formatText("FastTournamentGamePendingETC[i18n]: You are in an ongoing {0} tournament. Make sure to go to the round when it is ready!", LabelFormatter.GAME_NAME);
                                } else {
                                    infoText2 = GdxUtils.formatText("FastTournamentGameActiveETC[i18n]: You are in an ongoing {0} tournament. Go to the game and play the tournament round!", LabelFormatter.GAME_NAME);
                                }
                            }
                            // The chosen text is converted through MarkupText before it goes into
                            // the label.
                            infoText = MarkupText.toCharSequence(infoText2);
                        }
                        final ComponentHandle infoLabel = UiFactory.createFourSidedBox(8, UiFactory.createPaddingBox(new TextWidget2(AppContext.SKIN.getLabelStyle(), infoText), 0, 70));
                        final Element2[] fixedColumn = new Element2[]{
                                peaceButton,
                                skirmishButton,
                        };
                        final Element2[] growingColumn = new Element2[]{
                                infoLabel,
                                new ColumnLayout("--", fixedColumn, (byte) 1),
                        };
                        // The content is fixed at 340 wide, with the info label first and the two
                        // buttons in a nested column under it.
                        scrollPane2.setContent(UiFactory.createFixedWidthBox(340, new ColumnLayout("..", growingColumn, (byte) 2)));

                        // The window is shown only after its content is set, so it opens fully
                        // built.
                        UiFactory.app.show(scrollPane2);
                    }
                }
            }
        }
    }

    public TournamentPopupScreen(Object contentFactory, byte categoryId) {
        super(contentFactory, categoryId);
    }
}
