/*
 * A task that opens a page through PageLauncher.openWithAccount for a round's session, passing the
 * session clock's competition kind and state and the room's attributes. The byte mode chooses the
 * listener chained into the GameActionTask: mode 1 a MultiListener2, and mode 2 or any other mode
 * a RankingHelpHandler with its own codes.
 */
package unnamed;

public final class TaskRunner3 implements Task2 {
    public final byte mode;
    public final RoundStatusWidget context;
    public final NetworkComponentsProvider callback;
    public final PlayRoomController target;

    public TaskRunner3(RoundStatusWidget roundStatusWidget, PlayRoomController playRoomController, NetworkComponentsProvider callback) {
        // This constructor fixes mode 3, which the switch handles under default.
        this.mode = (byte) 3;
        this.context = roundStatusWidget;
        this.target = playRoomController;
        this.callback = callback;
    }

    @Override
    public final void execute3() {
        byte mode = this.mode;
        PlayRoomController playRoomController = this.target;
        RoundStatusWidget roundStatusWidget = this.context;
        // The three branches differ only in the listener and the task's byte code: mode 1 uses
        // MultiListener2 code 29 with task code 5, mode 2 uses RankingHelpHandler 0 with task 6,
        // and the default uses RankingHelpHandler 1 with task 7.
        switch (mode) {
            case 1: {
                ProgressTracker2 progressTracker = roundStatusWidget.session;
                CompetitionRequest competitionRequest = progressTracker.clock;
                MultiListener2 listener = new MultiListener2(this, (byte) 29);
                GameActionTask gameActionTask = new GameActionTask(listener, (byte) 5);
                PageLauncher.openWithAccount(gameActionTask, this.callback, competitionRequest.kind, competitionRequest.state, progressTracker, playRoomController.roomInfo.attributes);
                return;
            }
            case 2: {
                ProgressTracker2 progressTracker = roundStatusWidget.session;
                CompetitionRequest competitionRequest = progressTracker.clock;
                RankingHelpHandler rankingHelpHandler = new RankingHelpHandler(this, (byte) 0);
                GameActionTask gameActionTask = new GameActionTask(rankingHelpHandler, (byte) 6);
                PageLauncher.openWithAccount(gameActionTask, this.callback, competitionRequest.kind, competitionRequest.state, progressTracker, playRoomController.roomInfo.attributes);
                return;
            }
            default: {
                ProgressTracker2 progressTracker = roundStatusWidget.session;
                CompetitionRequest competitionRequest = progressTracker.clock;
                RankingHelpHandler rankingHelpHandler = new RankingHelpHandler(this, (byte) 1);
                GameActionTask gameActionTask = new GameActionTask(rankingHelpHandler, (byte) 7);
                PageLauncher.openWithAccount(gameActionTask, this.callback, competitionRequest.kind, competitionRequest.state, progressTracker, playRoomController.roomInfo.attributes);
                return;
            }
        }
    }

    /**
     * Takes any mode; values other than 1 and 2 behave as the default branch.
     */
    public TaskRunner3(RoundStatusWidget roundStatusWidget, NetworkComponentsProvider callback, PlayRoomController playRoomController, byte mode) {
        this.mode = mode;
        this.context = roundStatusWidget;
        this.callback = callback;
        this.target = playRoomController;
    }
}
