package unnamed;

/**
 * 1文字のシンボルを定義する抽象クラスです。
 */
public abstract class Symbol {

    /**
     * この記号の文字
     */
    public final char symbol;

    /**
     * 指定した文字で {@code Symbol} を生成します。
     *
     * @param symbol 記号となる文字
     */
    public Symbol(char symbol) {
        this.symbol = symbol;
    }

    /**
     * Shared codec constant; it does not hold this symbol's character.
     */
    public static final TypeCodec4 NONE = new TypeCodec4((byte) 25);

    /**
     * The same codec under the name its readers use.
     */
    public static final TypeCodec4 CODEC = NONE;

    /**
     * この記号が通行可能かを判定します。
     *
     * @return 固体でない場合は {@code true}
     */
    public final boolean isPassable() {
        // Always the inverse of isSolid, so subclasses need only override isSolid.
        return !isSolid();
    }

    /**
     * この記号が通行不可（固体）であるかを返します。
     *
     * @return 固体であれば {@code true}
     */
    public boolean isSolid() {
        return false;
    }

    /**
     * Whether this is a symbol of the competition kinds (league, tournament, unknown), whose
     * settings are ClassicSettings; the match forms (TurnType) are not.
     */
    public final boolean isCompetition() {
        return this instanceof GameModeLabel;
    }

    /**
     * Whether games of this kind are played in rounds: the league and tournament kinds, not the
     * unknown competition kind (mode 0) nor the match forms.
     */
    public final boolean hasRounds() {
        return this instanceof GameModeLabel && ((GameModeLabel) this).mode != 0;
    }

    /** Whether a round has a deadline that the status widget counts down to; the kinds with rounds. */
    public final boolean hasCountdown() {
        return hasRounds();
    }

    /** Whether the setup panel shows the current round row; the kinds with rounds. */
    public final boolean isTimed() {
        return hasRounds();
    }

    /**
     * The settings codec's name for {@link #isCompetition()}: competition settings keep their own
     * value in the legacy team slot.
     */
    public final boolean isDefault() {
        return isCompetition();
    }

    /**
     * {@link #isDefault()}, under the name that the tournament details read it by: a competition
     * form keeps its own value (GameSettings2.value), which they show after the form's name.
     */
    public final boolean hasValue() {
        return isDefault();
    }

    /**
     * Whether a game of this kind keeps its preset teams as a local game does, so that the start
     * action switches the random start off once two or more teams are set: the match forms
     * (TurnType), not the competition kinds, whose nations the competition assigns.
     */
    public final boolean isRestricted() {
        return !isCompetition();
    }

    /**
     * Whether this kind is a series of games sized by its player count (league, tournament): the
     * admin event editor picks the size list entry from the form's player count for these.
     */
    public final boolean isSeries() {
        return hasRounds();
    }

    /**
     * Whether this is one of the match forms (TurnType: the single match and the never-ending
     * match): a live game of a match form can still be joined, and only match games have a match
     * state to request.
     */
    public final boolean isMatch() {
        return this instanceof TurnType;
    }

    /** {@link #isCompetition()}, under the name that the lobby reads it by to show the Competition label. */
    public final boolean isCompetitive() {
        return isCompetition();
    }

    /**
     * {@link #isCompetition()}, under the name that the game screen reads it by: competitions get
     * the "Competition: title" header, the join controls and the results feed.
     */
    public final boolean isEnabled() {
        return isCompetition();
    }

    /** {@link #isMatch()}, under the name that the match setup checks the game by before it opens. */
    public final boolean isValid() {
        return isMatch();
    }

    /**
     * Whether joining ends once the game runs: the competition kinds. The joinable-game list drops
     * live games of these kinds, as the game handle's availability check does.
     */
    public final boolean isExpired() {
        return isCompetition();
    }

    /**
     * この記号の簡易説明を返します。
     *
     * @return 記号の説明文字列
     */
    public abstract String describe();

    /**
     * この記号が他と等しいかを判定します。
     *
     * <p>文字が一致していれば等価と見なします。</p>
     *
     * @param object 比較対象
     * @return 同一であれば {@code true}
     */
    @Override
    public final boolean equals(Object object) {
        // Any subclass with the same character is equal, whatever its concrete type or
        // description.
        if (object == null || !(object instanceof Symbol)) {
            return false;
        }

        Symbol other = (Symbol)object;
        return this.symbol == other.symbol;
    }

    @Override
    public final int hashCode() {
        // Uses the character code itself, which stays consistent with equals comparing only the
        // character.
        return (int)this.symbol;
    }

    @Override
    public final String toString() {
        return LogSettings.logger.translate(AppLocale.getCurrent(), describe());
    }
}
