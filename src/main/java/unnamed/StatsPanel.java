/*
 * Side panel showing a nation's statistics. addLabelSection and addSeparator build rows with grey
 * titles, and the owner stores the returned value labels in the label and bar fields. refresh
 * updates ResourceBalance for the given nation and fills those fields from it. refresh uses
 * gameRef, stats and all seven label and bar fields without null checks, so every one must be set
 * first. A null nation still updates stats but shows zero upkeep and zero tax.
 */
package unnamed;

public final class StatsPanel extends BoxLayoutPanel {
	public ViewHost gameRef;
	public ResourceBalance stats;

	public TextLabel6 foodLabel;
	public TextLabel6 needFoodLabel;
	public TextLabel6 shieldLabel;
	public TextLabel6 needShieldLabel;
	public TextLabel6 upkeepLabel;
	public TimedValueRange progressBar;
	public TimedValueRange taxBar;

	public final TextLabel6 addLabelSection(String title) {
		// Local variables
		TextLabel6 label;
		BoxLayoutPanel row;
		// Label
		row = AppHelpers.createHorizontalBox();
		this.addChild(row, false);
		row.addChild(AppHelpers.expand(new TextLabel6(0xff989898, title, false)), true);
		// Value (empty)
		label = new TextLabel6();
		row.addChild(label, false);
		// Value: return result
		return label;
	}

	public final void addSeparator() {
		this.addChild(new ActionButton(Orientation.HORIZONTAL), false);
	}

	public final void refresh(PlayerState nation) {
		// Local variables
		GameWorld world;
		String txt;
		int progress;
		int upkeep;
		int taxRate;
		// Update the statistics
		stats.update((GameWorld) (gameRef.getWorld()), nation);
		// Food added
		txt = "+" + stats.foodIncome;
		foodLabel.setText(txt);
		// Food required
		txt = "-" + stats.foodCost;
		// Example: cost 8 and need 12 show the formatted need text in parentheses in front of -8.
		if (stats.foodNeed > stats.foodCost) {
			txt = "(" + Messages.format("needX[i18n]: need: {0}", "-" + stats.foodNeed) + ") " + txt;
		}
		needFoodLabel.setText(txt);
		// Shield required
		txt = "-" + stats.shieldCost;
		if (stats.shieldNeed > stats.shieldCost) {
			txt = "(" + Messages.format("needX[i18n]: need: {0}", "-" + stats.shieldNeed) + ") " + txt;
		}
		needShieldLabel.setText(txt);
		// Shield used
		txt = "-" + stats.shieldUpkeep;
		shieldLabel.setText(txt);
		// Progress
		progress = stats.getProgress();
		progressBar.setValue(progress);
		// Upkeep
		taxRate = 0;
		// Upkeep is 0 when no nation is given.
		upkeep = nation != null ? nation.computeUpkeep((GameWorld) gameRef.getWorld()) : 0;
		upkeepLabel.setText(ProvinceState.formatThousands(upkeep));
		// Share of the nation's titled pieces, weighted by their troop count
		world = (GameWorld) gameRef.getWorld();
		if (nation != null) {
			ObjectList pieces = world.pieces.order;
			long total = 0L;
			long share = 0L;
			for (int i = pieces.size - 1; i >= 0; i--) {
				Effect piece = (Effect) pieces.items[i];
				if (piece.titleEnabled && nation.equals(piece.ownership.getOwner())) {
					ProvinceState state = piece.titleState;
					total += state.troopCount;
					share += state.computeShare(world, true);
				}
			}
			if (total != 0L) {
				// The long type keeps share * 100000 from overflowing. With share 30 and total 120
				// this gives 25000, and the bar below receives 250, the share in thousandths.
				taxRate = (int) (share * 100000L / total);
			}
		}
		taxBar.setValue(taxRate / 100);
	}

	public StatsPanel(Orientation direction, int flags) {
		super(direction, flags);
	}
}
