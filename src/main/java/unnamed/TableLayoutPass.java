/*
 * A processing step at priority 903. Before processing it clears each nation's cached output and
 * cache. After processing it runs three loops over the nations. First, when the world needs table
 * layout, living nations gain gold in the first front's resource and get a layout width and height
 * scaled by computed ratios. Then each living nation adds cost-breakdown gold and score, and drops
 * its region on reaching the limit. Last, each living nation gets a gold delta for every ruler
 * that is not visible.
 */
package unnamed;

public final class TableLayoutPass extends ProcessingStep {

	@Override
	public void preProcess(GameWorld t) {
		for (int i = 0; i < t.getNationCount(); i++) {
			PlayerState nation = t.getNation(i);
			nation.cachedOutput = -1;
			nation.resetCache();
		}
	}

	@Override
	public int getPriority() {
		return 903;
	}

	@Override
	public void postProcess(GameWorld t) {
		if (t.needsTableLayout()) {
			StateKey capital = t.findFirstFront();
			for (int i = 0; i < t.getNationCount(); i++) {
				PlayerState nation = t.getNation(i);
				if (nation.alive) {
					TableSizer computer = new TableSizer(t.findFirstFront(), (byte) 2);
					computer.calculate(t, nation);
					nation.setGold(capital, nation.getGold(capital) + computer.getTotal());
					// A zero count keeps the unscaled move slot value and avoids dividing by zero;
					// otherwise value 100, weight 3 and count 4 give 75, which is then cast to
					// short.
					if (computer.count == 0) {
						nation.layoutWidth = (short) nation.moveSlot.value;
					} else {
						nation.layoutWidth = (short) (nation.moveSlot.value * computer.weight / computer.count);
					}
					if (computer.x == 0) {
						nation.layoutHeight = (short) nation.heightSlot.value;
					} else {
						nation.layoutHeight = (short) (nation.heightSlot.value * computer.y / computer.x);
					}
					nation.sortKey = nation.layoutWidth;
					// The sort key copies the width, while tempFlags and basePercent both take the
					// height.
					nation.tempFlags = nation.basePercent = nation.layoutHeight;
				}
			}
		}
		for (int i = 0; i < t.getNationCount(); i++) {
			PlayerState nation = t.getNation(i);
			if (nation.alive) {
				CostBreakdown calculator = CostBreakdown.create(t, nation);
				nation.setGoldRaw(nation.gold + calculator.getTotal());
				nation.setScore(nation.getScore(null) + calculator.limitValue);
				// Reaching the region limit in the current (root) resource clears regionRef and resets the
				// score to 0.
				if (nation.regionRef != null && nation.getScore(null) >= nation.regionRef.limitFor(t.getCurrentState())) {
					nation.regionRef = null;
					nation.setScore(0);
				}
			}
		}
		for (int i = 0; i < t.getNationCount(); i++) {
			for (int j = 0; j < t.getRulerCount(); j++) {
				StateKey ruler = t.getRuler(j);
				if (ruler.visible) {
					continue;
				}
				PlayerState nation = t.getNation(i);
				if (nation.alive) {
					DelegatingWrapper computer = DelegatingWrapper.create(t, nation, ruler);
					nation.setGold(ruler, nation.getGold(ruler) + computer.getDelta());
				}
			}
		}
	}

}
