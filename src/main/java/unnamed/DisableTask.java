package unnamed;

/**
 * Click action on a ballot panel: mode 0 picks an option, any other mode casts a yes or no vote.
 */
public final class DisableTask extends BaseAction {
    public final byte mode;
    public final BallotPanel panel;
    public final Model2 model;
    public DisableTask(BallotPanel panel, Model2 model, byte mode) {
        super();
        this.panel = panel;
        this.model = model;
        this.mode = mode;
    }

    @Override
    public final void execute() {
        BallotPanel panel = this.panel;
        Model2 model = this.model;
        switch (mode) {
            case 0:
                // click on an option
                model.getRecorder().recordRef(ValueRef.update[panel.ballotList.selectedIndex]); // record an option was selected

                // disable the options immediately
                model.getRecorder().applyPending(); // apply the action right away
                panel.ballotList.setEnabledState(Enabled.DISABLED);
                panel.issueButton.setEnabledState(Enabled.DISABLED);

                // update achievements
                if (((StatisticsBase) ClientState.session.statistics).counters.getCount(AchievementIds.localBallotMake) <= 0) {
                    ((StatisticsBase) ClientState.session.statistics).increment(AchievementIds.localBallotMake);
                }
                break;
            default:
                // click on Yay or Nay
                model.getRecorder().recordBoolAction(panel.voteOptions.selectedIndex == 0); // record a vote is cast
                model.getRecorder().applyPending();

                // play election sound
                ClientState.getLog().playMusic(ModMusicAssets.musicInputElection);

                // disable the options immediately
                panel.voteOptions.setEnabledState(Enabled.DISABLED);
                panel.voteButton.setEnabledState(Enabled.DISABLED);

                // update achievements
                if (((StatisticsBase) ClientState.session.statistics).counters.getCount(AchievementIds.localBallotVote) <= 0) {
                    ((StatisticsBase)ClientState.session.statistics).increment(AchievementIds.localBallotVote);
                }
                break;
        }
    }
}
