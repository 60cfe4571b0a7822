/*
 * A processing step at priority 419 that renames the province of the effect found by targetId,
 * first charging the rename through RenameRule, then applying the new name.
 */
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
     * Renames the province under the effect; the rename's charge is RenameRule.chargeRename, which
     * both callers run first.
     */
    public static void applyRename(GameWorld world, Effect effect, String name) {
        Province province = effect.provinceRef.getProvince();
        // customName and label get the new name and cachedLabel is cleared so no stale label is
        // shown; province.name is not changed here.
        province.customName = name;
        province.label = province.customName;
        province.cachedLabel = null;
    }

    @Override
    public final void preProcess(final GameWorld world) {}

    @Override
    public final void postProcess(final GameWorld world) {
        // The charge runs before the rename; both steps look up the same effect by targetId.
        RenameRule.chargeRename(world, world.findEffect(this.targetId));
        applyRename(world, world.findEffect(this.targetId), this.newName);
    }
}
