package unnamed;

public abstract class VictoryCondition {
    public static final TaggedValueCodec2 helper = new TaggedValueCodec2((byte)5);
    public static GameMode[] cachedDefaults;

    public static final GameMode[] getDefaults() {
        GameMode[] tmp = cachedDefaults;
        if (tmp == null) {
            // Double-checked lazy initialization under the class lock
            synchronized (VictoryCondition.class) {
                tmp = cachedDefaults;
                if (tmp == null) {
                    cachedDefaults = tmp = new GameMode[] { SupremacyGoal.DEFAULT_GOAL, DominationGoal.TYPE, PercentCalculator.DEFAULT_MODE, CaptureControlGoal.TEAM_STYLE, TurnLimitRule.RULE_KIND };
                }
            }
        }

        return tmp;
    }

    public GameWorld game;

    public void setGame(GameWorld state) {
        this.game = state;
    }

    public String describe(AppLocale l) {
        return LogSettings.logger.localize(l, "AnnihilationGoalETC[i18n]: Eliminate all enemy troops for victory.");
    }

    public GameMode getGoal() {
        return PercentCalculator.DEFAULT_MODE;
    }

    /** The goal's mode, under the name the game setup checks read it by. */
    public final GameMode current() {
        return getGoal();
    }

    /** The goal's mode, under the name the game snapshot copies it by. */
    public final GameMode getMode() {
        return getGoal();
    }

    public final boolean hasOneRival() {
        int human = 0;

        for(int i = 0; i < this.game.getNationCount(); ++i) {
            PlayerState player = this.game.getNation(i);
            if (player.alive && player.observerSlot == null) {
                ++human;
            }
        }

        int team = 0;

        for(int i = 0; i < this.game.getPactCount(); ++i) {
            if (this.game.getPact(i).isActive()) {
                ++team;
            }
        }

        return human + team <= 1;
    }

    public int getPriority() {
        return 0;
    }

    public final boolean isGoalMet() {
        if (this.game.clock.turn >= this.game.settings.rules.timeLimit.value) {
            return true;
        } else {
            boolean humanAlive = false;
            for(int i = 0; i < this.game.nations.items.size; ++i) {
                PlayerState ki = (PlayerState)this.game.nations.getAt(i);
                if (ki.alive && ki.isHuman()) {
                    humanAlive = true;
                    break;
                }
            }

            if (!humanAlive && this.game.countFlaggedNations() > 0) {
                return true;
            }

            if (!this.hasOneRival() && !this.game.regions.victoryRule.isSatisfied(this.game)) {
                for(int autoWin = 0; autoWin < this.game.getNationCount(); ++autoWin) {
                    PlayerState odiumIndex = this.game.getNation(autoWin);
                    if (odiumIndex.observerSlot != null) {
                        if (odiumIndex.observerSlot.isActive() && this.scoreCity(this.game, odiumIndex.observerSlot) >= 1000000000) {
                            return true;
                        }
                    } else if (odiumIndex.alive && this.scoreUnit(this.game, odiumIndex) >= 1000000000) {
                        return true;
                    }
                }

                return false;
            }

            return true;
        }
    }

    public abstract int scoreUnit(GameWorld game, PlayerState player);

    public abstract int scoreCity(GameWorld game, ListEntry entry);

    public void reset() {
    }

    /** Processing steps call this after they change the world; the same as reset. */
    public final void notifyChange() {
        reset();
    }

    /** Timed effects call this after they change the world; the same as reset. */
    public final void flush() {
        reset();
    }

    /** The recorder calls this after the last effect of a step is applied; the same as reset. */
    public final void flushEvents() {
        reset();
    }

    /** The rule text the rules panel shows: the goal description in the given locale. */
    public final String getDisplayText(AppLocale l) {
        return describe(l);
    }

    public void apply() throws LocalizedException2 {
        this.getGoal().validateMap(this.game);
    }

    @Override
    public final String toString() {
        AppLocale l = AppLocale.getCurrent();
        return LogSettings.logger.translate(LogSettings.logger.localize(l, this.getGoal().getDisplayName()));
    }
}
