package unnamed;

/**
 * A date chosen from three drop-down lists, day, month and year, side by side. Entry 0 of each
 * list is blank and means "no date"; day entry n is day n, month entry n is month n and year
 * entry n is the year firstYear + n - 1. The user form reads the three selections when it is
 * applied (CommandHandler) and sets a date only when all three are past their blank entry.
 */
public final class DatePicker extends BoxLayoutPanel {
	public final int firstYear;
	public final SelectBox dayList;
	public final SelectBox monthList;
	public final SelectBox yearList;

	/** Lists the years from firstYear up to lastYear, both included. */
	public DatePicker(int firstYear, int lastYear) {
		super(EmptyLeaf.INSTANCE, Orientation.HORIZONTAL, 4);
		this.firstYear = firstYear;
		this.dayList = new SelectBox(AppContext.INSTANCE.getSelectBoxStyle(), 32);
		this.monthList = new SelectBox(AppContext.INSTANCE.getSelectBoxStyle(), 13);
		this.yearList = new SelectBox(AppContext.INSTANCE.getSelectBoxStyle(), Math.max(1, lastYear - firstYear + 2));
		this.dayList.addItem("");
		for (int day = 1; day <= 31; day++) {
			this.dayList.addItem(String.valueOf(day));
		}
		this.monthList.addItem("");
		for (int month = 1; month <= 12; month++) {
			this.monthList.addItem(String.valueOf(month));
		}
		this.yearList.addItem("");
		for (int year = firstYear; year <= lastYear; year++) {
			this.yearList.addItem(String.valueOf(year));
		}
		this.addChild(this.dayList, false);
		this.addChild(this.monthList, false);
		this.addChild(this.yearList, false);
	}
}
