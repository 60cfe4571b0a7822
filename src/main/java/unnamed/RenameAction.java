package unnamed;

public final class RenameAction extends ProcessingStep {

    public static final RecordCodec2 FACTORY
        = new RecordCodec2((byte) 2);

    public UnsignedByte targetId;
    public String newName;

    @Override
    public final int getPriority() {
        return 419;
    }

    /**
     * Charges the unit's cost, resets its readiness and level bonus, then renames the province
     * under the effect.
     */
    public static void applyRename(GameWorld world, Effect effect, String name) {
        PlayerState
                payer = effect.owned
                ? effect.ownerRef.get()
                : effect.provinceRef.getProvince().owner,
                owner;
        if (world.rules.chargeGold) {
            // Gold is charged to the payer (the owner, else the province owner), but resource
            // costs below go to ownerRef.get() only.
            payer.gold
                    -= ((Effect) effect.state.subject).unitType.goldCost;
            payer.mainAmount = payer.money = payer.gold;
        }
        DelegatingWrapper presenter = effect.state;

        owner = effect.ownerRef.get();

        UnitTemplate template = ((Effect) presenter.delegate).unitType;

        for (int i = 0; i < template.resourceCosts.keys.size; ++i) {
            StateKey
                    resource = (StateKey) template.resourceCosts.keys.get(i);
            owner.setResource(
                    resource,
                    owner.getResource(resource)
                            - ((Integer) ((Map2) template.resourceCosts.map)
                            .get(resource)).intValue()
            );
        }

        ProvinceState state = effect.state;
        state.ready =
                ((Effect) state.delegate).unitType.initiallyReady ? 1 : 0;
        if (world.rules.raiseLevel) {
            ProvinceState current = effect.state;
            byte level = current.level;
            // Adds the unit type's level bonus to the current level; the byte level is widened to
            // int before setLevel.
            current.setLevel(((Effect) current.delegate).unitType.levelBonus + level);
        }

        Province province = effect.provinceRef.getProvince();
        province.customName = Encodings.DEFAULT.encode(name);
        province.label = province.customName;
        // Cleared so the label is rebuilt from the new name.
        province.cachedLabel = null;
    }

    @Override
    public final void preProcess(final GameWorld world) {}

    @Override
    public final void postProcess(final GameWorld world) {
        RenameRule.chargeRename(world, world.findEffect(this.targetId));
        applyRename(world, world.findEffect(this.targetId), this.newName);
    }
}
