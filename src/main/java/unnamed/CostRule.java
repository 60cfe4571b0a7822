package unnamed;

/**
 * A rule that prices what its owner produces (BuildingCost: a plot's building in goods of the
 * nation's stock). The kind is the format code the rule was made with.
 */
public abstract class CostRule {
    public final byte kind;
    /** What the rule prices; set by whoever attaches the rule (a Plot for BuildingCost). */
    public Object owner;

    protected CostRule(byte kind) {
        this.kind = kind;
    }
}
