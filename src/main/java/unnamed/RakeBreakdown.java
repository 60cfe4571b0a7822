/*
 * Works out what a player owes on the first front. base sums the player's own effects' amounts,
 * rake sums their rounded-up percentage costs, fee sums computeFee over all pieces, and
 * percentAmount is a cut of the player's gold. When gold plus base cannot cover everything, paid
 * and overflow are cut to what is left. getTotal adds paid, overflow and percentAmount.
 */
package unnamed;

public final class RakeBreakdown extends DelegatingWrapper {

    public int base;
    public int rake;
    public int paid;
    public int fee;
    public int overflow;
    public int percentAmount;

    // An effect that applies to the player always charges at least 1.
    public static int computeFee(GameWorld world, PlayerState player, Effect effect) {
        if ((effect.focusable && player.equals(effect.focusState.getPlayer()) || effect.owner.hasHolder() && player.equals(effect.owner.getHolder().player)) && effect.titleEnabled) {
            int used = effect.titleState.used;
            int capacity = CitySizing.maxResidents(effect.titleStyle.size);
            // Integer division by 1000000 comes before the percentage, so small products truncate.
            // For example, a ratio of 2000000 with order 3 gives 6, and a 50 percent rate then
            // gives 3.
            int amount = MathUtil.ratio(capacity, capacity - used) * world.findFirstFront().order / 1000000 * player.feeRate.percent / 100;
            if (amount == 0) {
                return 1;
            } else {
                return amount;
            }
        } else {
            return 0;
        }
    }

    public RakeBreakdown(Object source, byte kind) {
        super(source, kind);
    }

    @Override
    public final int getTotal() {
        return this.paid + this.overflow + this.percentAmount;
    }

    @Override
    public final int getSubtotal() {
        return this.base;
    }

    @Override
    public final void calculate(GameWorld world, PlayerState player) {
        StateKey front = world.findFirstFront();
        int remainder = 0;
        // With no player or no front, every field is zeroed so getTotal returns 0.
        if (player == null || front == null) {
            this.base = 0;
            this.rake = 0;
            this.paid = 0;
            this.fee = 0;
            this.overflow = 0;
            this.percentAmount = 0;
            return;
        }
        StateKey key = world.findFirstFront();
        int total = 0;
        if (key != null) {
            for (int i = 0; i < world.getPieceCount(); ++i) {
                Effect effect = world.getPiece(i);
                if (effect.focusable && player.equals(effect.focusState.getPlayer()) || effect.owner.hasHolder() && player.equals(effect.owner.getHolder().player)) {
                    // An icon whose key matches the front counts its own amount; only when it
                    // doesn't does an enabled title contribute instead.
                    if (effect.iconEnabled && key.equals(effect.icon.key)) {
                        total += effect.iconState.getAmount();
                    }
                    else if (effect.titleEnabled) {
                        total += effect.titleState.computeAmount(world, key);
                    }
                }
            }
        }

        this.base = total;
        key = world.findFirstFront();
        total = 0;
        if (key != null) {
            for (int i = 0; i < world.getPieceCount(); ++i) {
                Effect effect = world.getPiece(i);
                if ((effect.focusable && player.equals(effect.focusState.getPlayer()) || effect.owner.hasHolder() && player.equals(effect.owner.getHolder().player)) && effect.selectable) {
                    int scaled = effect.layoutMode.getCost(key) * player.moveSlot.percent;
                    int share = scaled / 100;
                    // round up
                    if (share * 100 < scaled) {
                        ++share;
                    }

                    total += share;
                }
            }
        }

        this.rake = total;
        total = 0;

        for (int i = 0; i < world.getPieceCount(); ++i) {
            total += computeFee(world, player, world.getPiece(i));
        }

        this.fee = total;
        // The gold cut uses the front's end value as a percentage, truncated by the integer
        // division.
        total = world.findFirstFront().end * player.getGold(front) / 100;
        this.percentAmount = total;
        total = this.rake + this.fee + total;
        // For example, gold 100, base 20, rake 50, fee 90 and end 10 give percentAmount 10 and a
        // total of 150. Then 120 - 150 < 0, so 110 is left; paid is 50 and overflow is 60, and
        // getTotal comes to 120, which is gold plus base.
        if (player.getGold(front) + this.base - total < 0) {
            total = player.getGold(front) + this.base - this.percentAmount;
            int rakeDue = this.rake;
            if (rakeDue > total) {
                // When the rake exceeds what is left, the whole remainder becomes paid and
                // overflow stays 0.
                this.paid = total;
            } else {
                this.paid = rakeDue;
                remainder = total - rakeDue;
            }

            this.overflow = remainder;
        } else {
            // With enough gold, the full rake and fee are charged unchanged.
            this.paid = this.rake;
            this.overflow = this.fee;
        }
    }
}
