/*
 * Builds a date picker as one horizontal row of three dropdowns for day, month and year, each
 * headed by a placeholder item and wrapped in a padding box. The constructor fills the day and
 * month lists completely but gives the year list only its placeholder, so year items must be added
 * afterwards from firstYear. Each list gets a RefreshAction with its own kind, 0 to 2, as popup
 * controller, and getContent hands the row to the screen base.
 */
package unnamed;

public final class DateEditor extends CoinsScreenBase {
	public final SelectBox dayModel;
	public final SelectBox monthModel;
	public final SelectBox yearModel;
	/** The same three lists under the names that the profile form reads the picked date by. */
	public final SelectBox dayList;
	public final SelectBox monthList;
	public final SelectBox yearList;

	public final BoxLayoutPanel pieces;
	public ActionHandler6 listener;
	public int firstYear;

	public static final ElementFactory5 DATE_CODEC = new ElementFactory5((byte) 20);

	public DateEditor() {
		super(MarkupText.dictionary, (byte) 9);
		// MIN_VALUE until the year items, from firstYear on, are added.
		this.firstYear = Integer.MIN_VALUE;

		this.pieces = AppHelpers.createHorizontalBoxSpaced(3);

		CloseListener entry1;

		MarkupText.dictionary.getClass();
        ThemeFactory factory0;
        factory0 = AppContext.widgetFactory;
        ListModel builder0;
        builder0 = factory0.dropdownStyle();
        // Capacity 32 fits the "dd" placeholder plus the 31 day items; the placeholder sits at
        // index 0, so day n lands at index n, e.g. "5" at index 5.
        this.dayModel = new SelectBox(builder0, 32);
		entry1 = new RefreshAction(this, (byte) 0);
		this.dayModel.popupController = entry1;
		this.dayModel.addItemWithActions("dd", null, null);

		for(int day = 1; day <= 31; ++day) {
            String text1 = String.valueOf(day);
			this.dayModel.addItemWithActions(text1, null, null);
		}

        LayoutWrapper wrapper;
        wrapper = AppHelpers.createPaddingBox(dayModel, 85, 0);
        BoxLayoutPanel typeBuilder2;
        typeBuilder2 = this.pieces;
        typeBuilder2.addChild(wrapper, false);

		CloseListener entry2;

        ThemeFactory factory1;
        MarkupText.dictionary.getClass();
        factory1 = AppContext.widgetFactory;
        ListModel builder1;
        builder1 = factory1.dropdownStyle();
        // Capacity 13 is the "mm" placeholder plus 12 months, which keeps month n at index n as
        // for days.
        this.monthModel = new SelectBox(builder1, 13);
		entry2 = new RefreshAction(this, (byte) 1);
		this.monthModel.popupController = entry2;
		this.monthModel.addItemWithActions("mm", null, null);

		for(int month = 1; month <= 12; ++month) {
            String text2 = String.valueOf(month);
			this.monthModel.addItemWithActions(text2, null, null);
		}

        LayoutWrapper wrapper1;
        wrapper1 = AppHelpers.createPaddingBox(monthModel, 85, 0);
        BoxLayoutPanel typeBuilder4;
        typeBuilder4 = this.pieces;
        typeBuilder4.addChild(wrapper1, false);

		CloseListener entry3;

        ThemeFactory factory2;
        MarkupText.dictionary.getClass();
        factory2 = AppContext.widgetFactory;
        ListModel builder2;
        builder2 = factory2.dropdownStyle();
        this.yearModel = new SelectBox(builder2, 251);
		entry3 = new RefreshAction(this, (byte) 2);
		this.yearModel.popupController = entry3;
		this.yearModel.addItemWithActions("yyyy", null, null);

        LayoutWrapper wrapper2;
        wrapper2 = AppHelpers.createPaddingBox(yearModel, 100, 0);
        BoxLayoutPanel typeBuilder6;
        typeBuilder6 = this.pieces;
        // The year box is padded with 100 rather than 85, and it is the only child added with
        // true.
        typeBuilder6.addChild(wrapper2, true);
		this.dayList = this.dayModel;
		this.monthList = this.monthModel;
		this.yearList = this.yearModel;
	}

	@Override
	public final Content getContent() {
		return this.pieces;
	}
}
