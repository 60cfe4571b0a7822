/*
 * Handles the reply of a games-list load for GameListScreen, with kind choosing what a result
 * does. Kind 0 passes the result to the screen's showGames along with the filter and flags
 * captured at construction; any other kind queues a further info fetch wrapped in a ResultTask. On
 * error it hides the loading indicator, logs the exception and shows a translated error message.
 */
package unnamed;

public final class LoadGamesCallback extends UserInfoLoader
{
        public final byte kind;
        public final GameListScreen screen;
        public final NetworkComponentsProvider context;
        public final Boolean liveFlag;
        public final GroupAccess filter;
        public final boolean showAll;
        public final boolean retry;

        public LoadGamesCallback(GameListScreen _this, final NetworkComponentsProvider context, final Boolean liveFlag, final GroupAccess ruleset, final boolean showAllGames, final boolean resetLayout, final byte bpp)
        {
            // Both switch branches store the same fields, so kind only matters in onResult2.
            this.kind = bpp;
            switch (bpp)
            {
            case 1:
                {
                    LiveMode mode = LiveMode.LIVE_FLASH;
                    this.screen = _this;
                    this.context = context;
                    this.liveFlag = liveFlag;
                    this.filter = ruleset;
                    this.showAll = showAllGames;
                    this.retry = resetLayout;
                }
                break;
            default:
                {
                    LiveMode mode = LiveMode.LIVE_FLASH;
                    this.screen = _this;
                    this.context = context;
                    this.liveFlag = liveFlag;
                    this.filter = ruleset;
                    this.showAll = showAllGames;
                    this.retry = resetLayout;
                }
            }
        }

        @Override
        public final void onError(final Exception e)
        {
            GameListScreen _this = this.screen;
            _this.statusPanel.hideLoading();
            AppHelpers.logException("Error loading games list.", e);
            _this.statusPanel.showError(AppHelpers.createButtonLabel(LogSettings.logger.translate("ErrorLoadingGamesList[i18n]: Error loading games list.")), true);
        }

        @Override
        public final void onResult2(Object o)
        {
            switch (this.kind)
            {
            case 0:
                {
                    // The result must be a Component; other types fail the cast.
                    Component reference = (Component)o;
                    LiveMode mode = LiveMode.LIVE_FLASH;
                    boolean showAll = this.showAll;
                    boolean reset = this.retry;
                    this.screen.showGames(this.context, this.liveFlag, this.filter, reference, showAll, reset);
                }
                break;
            default:
                {
                    // Requires appContext to be a NetworkInitializer; the task is built from this
                    // callback, the reference and a byte of 25.
                    Component reference = (Component)o;
                    ((NetworkInitializer) this.context.appContext).queue.fetchInfo(new ResultTask(this, reference, (byte) 25), reference);
                }
            }
        }
}
