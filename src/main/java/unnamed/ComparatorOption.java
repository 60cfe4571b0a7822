/*
 * Orders two effect rows for the nation overview, with kind choosing the rule. Kind 0 tests each
 * row's title state against the population profile and then compares morale; any other kind uses
 * the happiness profile and then troop count. Rows without an effect sort after rows with one, a
 * state that can attack sorts before one that cannot, and between equals the lower value comes
 * first. The Element2 overload casts both elements to Content and reuses the same rule, and
 * toString names the rule by kind.
 */
package unnamed;

public final class ComparatorOption
implements LayoutCombiner, Combinable {

    public final byte kind;
    public final NationOverviewPanel owner;

    public ComparatorOption(final NationOverviewPanel owner, byte kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public ComparisonOrder combine(final Content r1, final Content r2) {
        // Both arguments must be EffectRow instances and owner.target must be a MapActions, or the
        // casts throw ClassCastException.
        switch (this.kind) {
            case 0: {
                // Response method of the FIRST comparator...
                final Client kj1 = (MapActions)this.owner.target;
                final Effect jl   = ((EffectRow)r1).effect;
                final Effect jl2  = ((EffectRow)r2).effect;

                final ComparisonOrder b;
                // Null effects are handled first: both null gives EQUAL, only r1 null puts r2
                // first, and only r2 null puts r1 first.
                if (jl == null) {
                    if (jl2 == null) {
                        b = ComparisonOrder.EQUAL;
                    } else {
                        b = ComparisonOrder.B_BEFORE_A;
                    }
                } else if (jl2 == null) {
                    b = ComparisonOrder.A_BEFORE_B;
                } else {
                    final ProvinceState d1  = jl.titleState;
                    final ProvinceState d2 = jl2.titleState;
                    final UnsignedByte fv = ResourceEntry2.POPULATION_KEY;
                    // Both title states are checked against the same profile, which the game looks
                    // up by the population key.
                    final boolean flag1 = d1.canAttack((GameWorld)kj1.getGame(), ((GameWorld)kj1.getGame()).findProfile(fv));
                    final boolean flag2 = d2.canAttack((GameWorld)kj1.getGame(), ((GameWorld)kj1.getGame()).findProfile(fv));
                    
                    if (flag1 != flag2) {
                        /* only one can attack... */
                        b = (flag1 ? ComparisonOrder.A_BEFORE_B : ComparisonOrder.B_BEFORE_A);
                        
                    } else {
                        /* i. e. both can attack or both can't attack... */
                        final int i = d1.morale;
                        final int j = d2.morale;
                        final ComparisonOrder r12;
                        
                        // Higher morale sorts later: morale 7 against 4 gives B_BEFORE_A, and 4
                        // against 7 gives A_BEFORE_B.
                        if (i > j) {
                            r12 = ComparisonOrder.B_BEFORE_A;
                            
                        } else if (i < j) {
                            r12 = ComparisonOrder.A_BEFORE_B;
                            
                        } else {
                            r12 = ComparisonOrder.EQUAL;
                        }
                        b = r12;
                    }
                }

                return b;
            }

            default: {
                final Client kj1 = (MapActions)this.owner.target;
                final Effect jl   = ((EffectRow)r1).effect;
                final Effect jl2  = ((EffectRow)r2).effect;

                final ComparisonOrder b;
                if (jl == null) {
                    if (jl2 == null) {
                        b = ComparisonOrder.EQUAL;
                    } else {
                        b = ComparisonOrder.B_BEFORE_A;
                    }
                } else if (jl2 == null) {
                    b = ComparisonOrder.A_BEFORE_B;
                } else {
                    final ProvinceState d1  = jl.titleState;
                    final ProvinceState d2 = jl2.titleState;
                    // Uses the same rule as kind 0, but with the happiness key's profile and
                    // troopCount as the tie-break; for example, 12 troops against 30 gives
                    // A_BEFORE_B.
                    final UnsignedByte fv = ResourceEntry2.HAPPINESS_KEY;
                    final boolean flag1 = d1.canAttack((GameWorld)kj1.getGame(), ((GameWorld)kj1.getGame()).findProfile(fv));
                    final boolean flag2 = d2.canAttack((GameWorld)kj1.getGame(), ((GameWorld)kj1.getGame()).findProfile(fv));
                    
                    if (flag1 != flag2) {
                        /* only one can attack... */
                        b = (flag1 ? ComparisonOrder.A_BEFORE_B : ComparisonOrder.B_BEFORE_A);
                        
                    } else {
                        /* i. e. both can attack or both can't attack... */
                        final int i = d1.troopCount;
                        final int j = d2.troopCount;
                        final ComparisonOrder r12;
                        
                        if (i > j) {
                            r12 = ComparisonOrder.B_BEFORE_A;
                            
                        } else if (i < j) {
                            r12 = ComparisonOrder.A_BEFORE_B;
                            
                        } else {
                            r12 = ComparisonOrder.EQUAL;
                        }
                        b = r12;
                    }
                }

                return b;
            }
        }
    }

    /**
     * The same order for a sort of the overview's cards (GuiGroup.sortChildren hands the children
     * over as elements; the cards are widgets, so content).
     */
    @Override
    public ComparisonOrder combine(final Element2 first, final Element2 second) {
        // An element that is not Content throws ClassCastException here, and the inner combine
        // also needs each to be an EffectRow.
        return this.combine((Content) first, (Content) second);
    }

    @Override
    public String toString() {
        // Kind 0 is labelled for population and every other kind for happiness, matching the
        // branches of combine.
        switch (this.kind) {
            case 0: return "PopulationAndFestivals[i18n]: Population & Festivals";
            default: return "HappinessAndFestivals[i18n]: Happiness & Festivals";
        }
    }
}
