package unnamed;

/**
 * Research item with per-resource costs, requirements and bonuses; equality and hash use its
 * definition only.
 */
public final class Invention implements UpdateCallback
{
    public static final TypeCodec5 CODEC;
    
    static
    {
        CODEC = new TypeCodec5((byte)4);
    }

    /** The name TypedCodec reads this codec under. */
    public static final TypeCodec5 codec = CODEC;
    
    public UnsignedByte definition;
    /** The definition key under the name the research and trade orders send the invention by; set with definition. */
    public UnsignedByte id;
    public SizeLevel2 category;
    public KeyedSortedCollection costs;
    public KeyedSortedCollection requirements;
    public KeyedSortedCollection bonuses;

    public Cap[] choices;

    public String nameKey;
    public int position;
    public boolean hidden;

    public boolean active;
    public boolean visible;
    public LocalizedLabel icon;
    public int tier;
    public StateKey resource;
    public int level;
    /** The output (level, of the resource; a null resource means the main one) under the names the production panel shows it by; set with them. */
    public int outputAmount;
    public StateKey outputResource;
    public Invention[] children;
    public String label;
    /**
     * The name key (nameKey) and the description key (label) under the names the text export
     * (name, description) and the production panel (descriptionKey) read them by; the reader
     * (TypeCodec5 kind 4) sets them with the originals.
     */
    public String name;
    public String description;
    public String descriptionKey;

    /**
     * True only when the player holds at least the required amount of every listed resource; an
     * empty list always passes.
     */
    public final boolean meetsRequirements(final PlayerState wd)
    {
        for (int i = 0; i < this.requirements.order.size; i++)
        {
            final StateKey tk = (StateKey)this.requirements.order.get(i);
            // Each required key needs a value in the map, or the unboxing throws.
            if (wd.getGold(tk) < ((Integer)((ProbingObjectMap)this.requirements.store).get(tk)).intValue())
                return false;
        }

        return true;
    }

    /** Whether the player may take this invention up: it holds every required amount, as meetsRequirements. */
    public final boolean isAvailableTo(final PlayerState player)
    {
        return meetsRequirements(player);
    }

    @Override
    public final Object getKey()
    {
        return this.definition;
    }

    /**
     * Resources not listed count as 0, and getBonus and getCost below behave the same.
     */
    public final int getRequirement(final StateKey stateKey)
    {
        final Integer requirement = (Integer)((ProbingObjectMap)this.requirements.store).get(stateKey);
        return (requirement != null) ? requirement : 0;
    }

    @Override
    public final boolean equals(final Object other)
    {
        if (other != null && other instanceof Invention)
            return this.definition.equals(((Invention)other).definition);

        return false;
    }

    public final int getBonus(final StateKey stateKey)
    {
        final Integer bonus = (Integer)((ProbingObjectMap)this.bonuses.store).get(stateKey);
        return (bonus != null) ? bonus : 0;
    }

    @Override
    public final int hashCode()
    {
        // Uses the definition id, matching equals, which compares definitions.
        return this.definition.id;
    }

    public final int getCost(final StateKey stateKey)
    {
        final Integer cost = (Integer)((ProbingObjectMap)this.costs.store).get(stateKey);
        return (cost != null) ? cost : 0;
    }

    public final UnsignedByte getDefinition()
    {
        return this.definition;
    }

    @Override
    public final String toString()
    {
        AppLocale.getCurrent();
        return LogSettings.logger.translate(nameKey);
    }

    /** The research points the invention costs where research is limited (ActionCommand); nothing sets it yet. */
    public int cost;
    /** Whether the invention is unlocked, which shows the production panel's status icon (ProductionInfoPanel); nothing sets it yet. */
    public boolean unlocked;
}
