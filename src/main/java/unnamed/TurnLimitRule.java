/*
 * A victory rule whose message says the listed target nations must survive to the configured turn
 * limit to win. Unit and city scores come from computeTurnCount, which turns the current turn into
 * a share of the limit scaled by a billion. Targets get the elapsed share and everyone else gets
 * the remaining share. describe names the targets for the chosen locale, and apply refuses an
 * unlimited turn setting after the superclass check.
 */
package unnamed;

public final class TurnLimitRule extends VictoryCondition {
    public static final TaggedValueCodec2 TEXT_FORMAT = new TaggedValueCodec2((byte) 8);
    public static final GameMode RULE_KIND = new GameMode((byte) 2);
    public ObjectArrayList targets;

    public final int computeTurnCount(boolean matched) {
        long turn;
        GameWorld world = this.game;
        TurnMarker marker = world.clock;
        // Without a clock the game counts as turn 1.
        if (marker != null) {
            turn = marker.turn;
        } else {
            turn = 1;
        }
        long current = turn;
        long limit = world.config.rules.turnLimit.value;
        if (matched) {
            // Example: turn 25 of 100 gives 250,000,000 here and 750,000,000 on the other path.
            // Any share below 1 is raised to 1, so the result is at least 1, and a limit of 0
            // throws ArithmeticException.
            long scaled = current * 1000000000;
            int share = (int) (scaled / limit);
            if (share < 1) {
                return 1;
            }
            return share;
        }
        long remainingScaled = (limit - current) * 1000000000;
        int remainingShare = (int) ((remainingScaled / limit));
        // At or past the limit the remaining share is 0 or negative, and it becomes 1.
        if (remainingShare < 1) {
            return 1;
        }
        return remainingShare;
    }

    @Override
    public final int getPriority() {
        return 6;
    }

    @Override
    public final String describe(AppLocale locale) {
        String str = "";
        for (int i = 0; i < this.targets.size; i++) {
            if (i > 0) {
                str = str.concat(", ");
            }
            StringBuilder sb = new StringBuilder(str);
            // A nation without nameOverride uses its template's text. That text is translated
            // again only when the locale differs from the one last cached on that template.
            PlayerState node = game.findNationById((UnsignedByte) this.targets.get(i));
            String name = node.nameOverride;
            if (name == null) {
                TranslationEntry entry = node.template;
                if (locale != entry.lastLocale) {
                    entry.lastLocale = locale;
                    String key = entry.name;
                    entry.cachedText = Localizer.instance.translateFor(locale, key);
                }
                name = entry.cachedText;
            }
            str = UiUtils.appendTranslatedTo(Localizer.instance, name, sb);
        }
        Object[] os = {str, game.config.rules.turnLimit.value};
        return Localizer.instance.formatFor(locale, "DefenderXNeedToSurviveForYturns[i18n]: Defenders ({0}) need to survive until turn {1} to win.", os);
    }

    public final boolean matchesTarget(PlayerState node) {
        // Compares the nation's entityRef with each target by equals.
        for (int i = 0; i < this.targets.size; i++) {
            if (node.entityRef.equals(this.targets.get(i))) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int scoreUnit(GameWorld world, PlayerState node) {
        return computeTurnCount(matchesTarget(node));
    }

    @Override
    public final int scoreCity(GameWorld world, ListEntry entry) {
        boolean found;
        // Returns true as soon as one unit in the entry matches a target; an empty entry scores as
        // unmatched.
        int i = 0;
        while (true) {
            if (i >= entry.items.size) {
                found = false;
                break;
            } else if (matchesTarget(entry.unitAt(i))) {
                found = true;
                break;
            } else {
                i++;
            }
        }
        return computeTurnCount(found);
    }

    @Override
    public final GameMode getGoal() {
        return RULE_KIND;
    }

    @Override
    public final void apply() throws LocalizedException2 {
        super.apply();
        if (this.game.config.rules.turnLimit.isUnlimited()) {
            ExceptionHelper.throwUnchecked("Turns cannot be set to unlimited.");
        }
    }
}
