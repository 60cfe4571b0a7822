package unnamed;

/**
 * An upgradeable effect level; rank starts at Integer.MIN_VALUE and label at null.
 */
public final class UpgradeProperty extends DelegatingWrapper {
    public static final RecordCodec TYPE = new RecordCodec((byte) 19);
    public SizeLevel2 level;
    public int stacks;
    public int rank;
    public String label;
    /** The piece this upgrade belongs to (its delegate), under the name the resize command reads; set when it is attached. */
    public Effect definition;
    /** The nation the output goes to (TurnProcessor: a piece whose owner's province holds it keeps its step count); nothing sets it yet. */
    public PlayerState destination;

    public UpgradeProperty() {
        super((byte) 4);

        this.rank = Integer.MIN_VALUE;
        this.label = null;
    }

    public final boolean canUpgrade() {
        int provinceCount = this.level.ordinal();
        Widget button = ((Effect) this.delegate).icon;
        button.getClass();
        SizeLevel2[] v = SizeLevel2.ALL_VALUES;
        int step = button.bonusTables.length;
        // The bonus table count sets the highest reachable level; at or past it no upgrade is
        // possible.
        if (provinceCount >= v[step].ordinal()) {
            return false;
        }

        Effect grp = (Effect) this.delegate;
        PlayerState ownerfs;
        if (grp.focusable) {
            // Focusable effects take the owner from focus state, others from the owning province;
            // a missing owner blocks the upgrade.
            ownerfs = grp.focusState.getPlayer();
        } else {
            ownerfs = grp.owner.getProvince().owner;
        }
        if (ownerfs == null) {
            return false;
        }

        SizeLevel2 newLevel = this.level.next();

        Widget button2 = ((Effect) this.delegate).icon;
        button2.getClass();
        Cap lvl;
        if (newLevel == SizeLevel2.BASE) {
            lvl = null;
        } else {
            // caps is indexed by level ordinal minus one because BASE has no entry; a null cap
            // means no requirement.
            lvl = button2.caps[newLevel.ordinal() - 1];
        }

        if (lvl == null) {
            return true;
        }

        return ownerfs.regionSet.contains(lvl);
    }

    public final boolean isFree() {
        return ((Effect) this.delegate).icon.enabled != 0 && this.stacks == 0;
    }

    public final int getBonus(StateKey trigger) {
        SizeLevel2 newLevel = this.level.next();

        Widget btn = ((Effect) this.delegate).icon;
        btn.getClass();
        if (newLevel != SizeLevel2.BASE) {
            // A missing map entry for the trigger gives a bonus of 0.
            Integer cost = (Integer) btn.bonusTables[newLevel.ordinal() - 1].entries.get(trigger);

            if (cost != null) {
                return cost;
            }
        }

        return 0;
    }

    public final int getPercentFor(SizeLevel2 level) {
        Widget button = ((Effect) this.delegate).icon;
        button.getClass();
        // BASE is 100 percent; higher levels add their bonus, so a bonus of 25 gives 125.
        return level == SizeLevel2.BASE ? 100 : (button.bonuses[level.ordinal() - 1] + 100);
    }

    public final int computeAmount() {
        if (this.stacks != 0) {
            return 0;
        }

        // Only regions whose level lies inside the icon's min-max range yield an amount, and only
        // with no stacks present.
        Province province = ((Effect) this.delegate).owner.getProvince();
        if (province == null) {
            return 0;
        }
        byte regionModifier = province.region.level;
        Effect g = (Effect) this.delegate;
        Widget b = g.icon;

        if (regionModifier >= b.minLevel && regionModifier <= b.maxLevel) {
            Province r = g.owner.getProvince();
            if (r == null) {
                Widget b2 = g.icon;
                b2.getClass();
                return 0;
            }

            if (b.style != null && !r.hasResource(b.style)) {
                return 0;
            }

            int baseValue = this.getBaseValue();
            byte regionModifier2 = ((Effect) this.delegate).owner.getProvince().region.grade;
            Widget b3 = ((Effect) this.delegate).icon;

            // Outside the grade range the base is scaled by penaltyPercent; 50 percent of 80 gives
            // 40, with integer division rounding down.
            return (regionModifier2 >= b3.minGrade && regionModifier2 <= b3.maxGrade) ? baseValue : (b3.penaltyPercent * baseValue / 100);
        } else {
            return 0;
        }
    }

    /** What the piece yields of its icon's resource this turn, the same as computeAmount. */
    public final int getAmount() {
        return computeAmount();
    }

    /** What the piece yields of its icon's resource, as computeAmount (the stack layout sums it per player). */
    public final int measure() {
        return computeAmount();
    }

    /** Whether the piece can be upgraded to its next level, as canUpgrade (the AI's upgrade rule asks it first). */
    public final boolean isActive() {
        return canUpgrade();
    }

    /** The yield of a piece whose icon resource is the root currency, as computeAmount. */
    public final int computeValue() {
        return computeAmount();
    }

    /**
     * The piece's base yield (getBaseValue), under the name the pillage step (ResizeCommand) pays
     * its icon's percent of, as the pillage window shows that income.
     */
    public final int getRank() {
        return getBaseValue();
    }

    public final int getBaseValue() {
        int curId = ((Effect) this.delegate).icon.id;
        int cost = this.getPercentFor(this.level);

        // Example: percent 125 and id 40 give 125*40/100 = 50.
        return cost * curId / 100;
    }
}
