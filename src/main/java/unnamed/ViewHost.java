package unnamed;

/**
 * The game host that screens work on: its layout state and turn, on top of the two parent
 * interfaces.
 */
public interface ViewHost extends MapActions, Model2 {

    DistanceMap getLayoutState();

    /** The execution phase of the game (DirectorBase.getStatus, which every game host has). */
    GamePhase getStatus();

    /** The game waits while it is in one of the delay phases (DELAY_SEND, DELAY_JOIN, ...). */
    default boolean isWaiting() {
        return getStatus().delayed;
    }

    /**
     * The controller is busy while the game waits in a delay phase (isWaiting): then a selection is handed to a
     * page callback instead of being applied (PlayActionHandler). plainest.
     */
    default boolean isBusy() {
        return isWaiting();
    }

    /**
     * What the player has selected in the game: the settlement screen rebuilds its rows when the
     * index of its active item changes (NationManagePanel). Null while there is none.
     */
    HostSelectionState getSelectionState();

    /** The type key of a game host, which the game window reads before it adds its game views (SwitchCallback). */
    long TYPE_ID = 0L;

    /** The world that the game plays in. */
    WorldLookup getWorld();

    /**
     * The world's combat types in their order (its slots), which the unit panel shows one bar
     * each for (UnitInfoPanel).
     */
    default CombatTypeList getCombatTypes() {
        return new CombatTypeList((DataSource) getWorld());
    }

    /** The nation whose turn it is, or null. */
    PlayerState getCurrentPlayer();

    /** The nation whose turn it is, under the other names that callers use. */
    default PlayerState currentPlayer() {
        return getCurrentPlayer();
    }

    default PlayerState getActivePlayer() {
        return getCurrentPlayer();
    }

    default PlayerState getCurrentNation() {
        return getCurrentPlayer();
    }

    default PlayerState getNation() {
        return getCurrentPlayer();
    }

    /** The nation whose allocations the budget panel shows and changes (SettingsUpdater, ResearchSpendingPanel). */
    default PlayerState getCurrentState() {
        return getCurrentPlayer();
    }

    /** The action recorder, under the name that the dialog handlers use. */
    default ActionRecorder actions() {
        return getRecorder();
    }

    /** The action recorder, under the name that the dialog controller and the message dialogs read it by. */
    default ActionRecorder getController() {
        return getRecorder();
    }

    /**
     * The action recorder, under the name that the nation panel looks up a country's AI mind by
     * (findSlot gives its slot table, whose entry for the player holds the intention level).
     */
    default ActionRecorder getSlotTable() {
        return getRecorder();
    }

    /** The action recorder, under the name that the message queue buttons answer and commit by. */
    default ActionRecorder getQueue() {
        return getRecorder();
    }

    /** The player's nation, under the names that the ballot panel and the command tasks compare by. */
    default PlayerState getPlayerKey() {
        return getPlayer();
    }

    default PlayerState getLocalKey() {
        return getPlayer();
    }

    /** The player's nation, under the name that the inquiry dialog checks an objective's requirement for. */
    default PlayerState getProfile() {
        return getPlayer();
    }

    /** The account record of the player on this device (the signed-in profile), which the results screen marks its own row by. */
    SessionState2 getLocalPlayer();

    /** The record of the player with this key: an AI's profile for an AI key, else the account's. */
    SessionState2 findState(MapTexture key);

    /** The same as findState, under the name that a nation's description looks its player up by. */
    default SessionState2 findProfile(MapTexture key) {
        return findState(key);
    }

    /** The same as findState, under the name that a nation row takes its player's record by (PlayerPanelAdapter). */
    default SessionState2 getNode(MapTexture key) {
        return findState(key);
    }

    /** The account record of the player (findSession), as a human nation's row shows its details. */
    default SessionState2 getDetails(MapTexture key) {
        return findSession(key);
    }

    /**
     * The account record of the player with this key, under the names that the event screen (a
     * human player's account name after the nation), the lobby header and the unit selection read
     * it by.
     */
    default SessionState2 getAiProfile(MapTexture key) {
        return findSession(key);
    }

    /** The same account record, under the name that the standings list names a coalition member's player by. */
    default SessionState2 lookupTexture(MapTexture key) {
        return findSession(key);
    }

    /** The record of the lobby's reader (findState: a single player game has no sessions). */
    default SessionState2 lookupNode(MapTexture key) {
        return findState(key);
    }

    default SessionState2 getSessionState(MapTexture key) {
        return findSession(key);
    }

    /** The account record of the nation's player, under the name that the status panel shows its summary by. */
    default SessionState2 getNationInfo(MapTexture key) {
        return findSession(key);
    }

    /** The purchase requester that the game's store asks through. */
    PurchaseRequester getPurchaseRequester();

    default PurchaseRequester getRequester() {
        return getPurchaseRequester();
    }

    /** The player's nation, under the name that the ranking list filters trade partners by. */
    default PlayerState getOwner() {
        return getPlayer();
    }

    /** Milliseconds left in the turn; Long.MAX_VALUE when the turn has no limit or is over. */
    long getRemainingTime();

    /** The same as getRemainingTime, under the name that the turn panel reads its alert by. */
    default long getTimeLeft() {
        return getRemainingTime();
    }

    void endTurn();

    /** Asks the director to undo the player's actions of this turn (the edit menu's undo). */
    void undo();

    /** Asks the director to take back the submitted turn so it can be redone (the edit menu's redo). */
    void redo();

    /** Undoes only the last proposal level of this turn's actions (the recorder's single-level undo). */
    void cancelUndo();

    /** The map model (nation, league and city tables) that the game was built on. */
    MapModel getModel();

    /** The game's turn clock. */
    TurnMarker getClock();

    /**
     * The turn clock, under the name that the nation status panel checks it by: while it is
     * locked (setup or game over) the panel shows no alerts.
     */
    default TurnMarker getTurnTracker() {
        return getClock();
    }

    /** The turn clock, under the name that the turn panel reads it by. */
    default TurnMarker getTurn() {
        return getClock();
    }

    /**
     * The game date ("Jan., 1200AD") as the turn panel labels it beneath the turn, which its bold
     * label already describes by the world's timing settings (getNationInfo).
     */
    default String getTurnText() {
        return ((GameWorld) getWorld()).regions.calendar.toString();
    }

    /** The world's timing settings, which decide whether the turn shows as a number or a date. */
    TimingLimit getWorldSettings();

    /** The timing settings, under the name that the turn panel describes the turn with. */
    default TimingLimit getNationInfo() {
        return getWorldSettings();
    }

    /**
     * The action recorder, under the name that the message panel's buttons record the player's
     * answer to a diplomatic message by (accept, reject, mark read, delete).
     */
    default ActionRecorder getDiplomacy() {
        return getRecorder();
    }

    /** The action recorder, under the name that the nation screen's step drop-downs record the player's steps by. */
    default ActionRecorder getStepper() {
        return getRecorder();
    }

    /** Whether the game is over: its clock has reached OVER. */
    default boolean isFinished() {
        return getClock().isOver();
    }

    /** Takes back the last action of this turn (single level), under the name the end-turn dialog uses. */
    default void revert() {
        cancelUndo();
    }

    /** Takes back this turn's actions at both proposal levels, under the name the end-turn dialog uses. */
    default void revertAll() {
        undo();
    }

    /**
     * The nation that the nation screens show: the player's (getContext), which a spectator's
     * view sets; the nations tab falls back to the first living nation when it is null.
     */
    default PlayerState getSelectedPlayer() {
        return getPlayer();
    }

    /** The same nation, under the name that the settlement screen watches for a change. */
    default PlayerState getSelectedNation() {
        return getPlayer();
    }

    /** The same nation, under the name that the status panel reads its mood from. */
    default PlayerState getSelectedState() {
        return getPlayer();
    }

    /** The same nation, under the name that the relation rows read opinions from. */
    default PlayerState getSelectedUser() {
        return getPlayer();
    }

    /** The same nation, under the names that the lobby panel and the research runnable read. */
    default PlayerState getSelectedNode() {
        return getPlayer();
    }

    default PlayerState getSelection() {
        return getPlayer();
    }

    /**
     * The nation whose view the map overlays draw (fog and colours): the player's, as the turn
     * panel hands it to its overlay; the property panels read it under this name.
     */
    default PlayerState getDrawer() {
        return getPlayer();
    }

    /** The nation the game is viewed as (null for a spectator), under the name that the player rows check their buttons by. */
    default PlayerState getViewer() {
        return getPlayer();
    }

    /**
     * The nation that the game is watched as, whose known nations (its trade route) limit which
     * coalitions the standings show; null for a spectator, who sees them all.
     */
    default PlayerState getObserver() {
        return getPlayer();
    }

    /**
     * The account record of the player on this device, under the name that the map click reads
     * its key by: a link's detail opens only when that key is not the selected nation's player.
     */
    default SessionState2 getSaveCopy() {
        return getLocalPlayer();
    }

    /** The purchase requester, under the name that the lobby panel reads the open request by. */
    default PurchaseRequester getActiveRequest() {
        return getPurchaseRequester();
    }

    /**
     * The sound bank of the map (the map model), under the names that the handlers play a piece
     * action's sound by once the action is recorded: the settlement screens (effects), the map
     * handlers (getEditor), the abandon and rename commands (getChangeLog) and the event screens
     * (getMapAnim).
     */
    default MapModel effects() {
        return getSoundBank();
    }

    default MapModel getEditor() {
        return getSoundBank();
    }

    default MapModel getChangeLog() {
        return getSoundBank();
    }

    default MapModel getMapAnim() {
        return getSoundBank();
    }

    /**
     * The account record of the player with this key, under the name that the turn-info rows show
     * as their second identity (a single-player game has no accounts and answers null).
     */
    default SessionState2 findMetadata(MapTexture key) {
        return findSession(key);
    }

    /**
     * The networked game's connection (the purchase requester that holds its game handle), under the
     * name that the event screens check before they name a human nation's account: a single-player
     * game has none, so its nations are shown without account names.
     */
    default PurchaseRequester getSessionInfo() {
        return getPurchaseRequester();
    }

    /**
     * Joins the game as this nation, with the password that the password page took (the player
     * list's join once the page is answered): the director's joinGame.
     */
    default void openNode(PlayerState nation, boolean join, String password) {
        if (this instanceof DirectorBase) {
            ((DirectorBase) this).joinGame(nation, join, password);
        }
    }

    /** Joins the game as this nation without a password, under the name that the play state's selection uses. */
    default void applySelection(PlayerState nation, boolean join, String password) {
        openNode(nation, join, password);
    }

    /**
     * The lobby's join button once the player has joined (it then reads "Disjoin"): the director
     * leaves the game again.
     */
    default void openSelected() {
        if (this instanceof DirectorBase) {
            ((DirectorBase) this).disjoin();
        }
    }

    /** The lobby's "View" button: the director goes on as a spectator of the game. */
    default void dismiss() {
        if (this instanceof DirectorBase) {
            ((DirectorBase) this).enterSpectator();
        }
    }

    /**
     * Brings the game up to date once a dialog's delay is cancelled (the end-turn dialog's pause and
     * resume, the lobby button's level 0): a director polls its status again at once, as its tick does.
     */
    default void refreshView() {
        if (this instanceof DirectorBase) {
            ((DirectorBase) this).update();
        }
    }

    /**
     * Whether the interrupted-game popup offers to save a copy: only a local single-player game
     * that was started from a save (its entry point, the restore point the popup names).
     */
    default boolean canSaveCopy() {
        return this instanceof SinglePlayerGame && ((SinglePlayerGame) this).hasEntryPoint();
    }
}
