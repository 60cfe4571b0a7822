/*
 * Builds a vertical panel of five drop-down boxes, in display order month, day, week, hour and
 * minute, and getContent hands that panel out. Each box gets one item per entry of its value array
 * (MonthFilter.ALL, DayOfMonth.VALUES, DayPreset.ALL, Hour.VALUES, Minute.VALUES). Each item's
 * label is a translated prefix, the separator ": " and the entry's toString. All five boxes share
 * one ActionHandler6 as popup controller, so popup events from any box reach the same handler
 * object. Everything is built in the constructor, and no items are added afterwards.
 */
package unnamed;

public final class CronEditor extends BaseAction {
    public static final EditorFactory FACTORY = new EditorFactory((byte) 18);
    public static final EditorFactory DEFAULT_TYPE = FACTORY;
    public ActionHandler6 changeListener;
    public final BoxLayoutPanel panel;

    public final SelectBox dayEditor;
    public final SelectBox weekEditor;
    public final SelectBox monthEditor;
    public final SelectBox hourEditor;
    public final SelectBox minuteEditor;

    public CronEditor() {
        super(AppContext.DEFAULT, (byte) 9);
        BoxLayoutPanel container = UiFactory.createVerticalBoxSpaced(5);
        this.panel = container;
        // One listener instance is created here and holds this editor. It is assigned to every
        // box's popupController below.
        ActionHandler6 listener = new ActionHandler6(this, (byte) 22);
        ListModel monthWidget = ActionHandler.INSTANCE.createWidget();
        // Capacity is the array length and items are added in array order, so item index i
        // corresponds to MonthFilter.ALL[i].
        SelectBox monthBox = new SelectBox(monthWidget, MonthFilter.ALL.length);
        this.monthEditor = monthBox;
        monthBox.popupController = listener;
        int mi = 0;
        while (mi < MonthFilter.ALL.length) {
            StringBuilder monthLabel = new StringBuilder();
            // The label is built fresh for each item: the localized month prefix with ": "
            // appended, then the month value's text.
            Formatter.appendLabel(Localizer.logger, "CRONMonth[i18n]: CRON Month", monthLabel, ": ");
            monthLabel.append(MonthFilter.ALL[mi].toString());
            String monthLabelStr = monthLabel.toString();
            this.monthEditor.addItemWithActions(monthLabelStr, null, null);
            mi++;
        }
        // Boxes are added in creation order, so moving an addChild call changes their on-screen
        // order. The second argument is false for every box.
        this.panel.addChild(this.monthEditor, false);
        ListModel dayWidget = ActionHandler.INSTANCE.createWidget();
        // Item index matches DayOfMonth.VALUES index; code that maps a selection back to a filter
        // depends on this.
        SelectBox dayBox = new SelectBox(dayWidget, DayOfMonth.VALUES.length);
        this.dayEditor = dayBox;
        this.dayEditor.popupController = listener;
        int di = 0;
        while (di < DayOfMonth.VALUES.length) {
            StringBuilder dayLabel = new StringBuilder();
            Formatter.appendLabel(Localizer.logger, "CRONDay[i18n]: CRON Day", dayLabel, ": ");
            dayLabel.append(DayOfMonth.VALUES[di].toString());
            String dayLabelStr = dayLabel.toString();
            this.dayEditor.addItemWithActions(dayLabelStr, null, null);
            di++;
        }
        this.panel.addChild(this.dayEditor, false);
        ListModel weekWidget = ActionHandler.INSTANCE.createWidget();
        // The week box lists DayPreset values, not DayOfMonth values.
        SelectBox weekBox = new SelectBox(weekWidget, DayPreset.ALL.length);
        this.weekEditor = weekBox;
        this.weekEditor.popupController = listener;
        int wi = 0;
        while (wi < DayPreset.ALL.length) {
            StringBuilder weekLabel = new StringBuilder();
            Formatter.appendLabel(Localizer.logger, "CRONWeek[i18n]: CRON Week", weekLabel, ": ");
            weekLabel.append(DayPreset.ALL[wi].toString());
            String weekLabelStr = weekLabel.toString();
            this.weekEditor.addItemWithActions(weekLabelStr, null, null);
            wi++;
        }
        this.panel.addChild(this.weekEditor, false);
        ListModel hourWidget = ActionHandler.INSTANCE.createWidget();
        // As with the other boxes, the order of Hour.VALUES sets both the item order and each
        // item's index.
        SelectBox hourBox = new SelectBox(hourWidget, Hour.VALUES.length);
        this.hourEditor = hourBox;
        this.hourEditor.popupController = listener;
        int hi = 0;
        while (hi < Hour.VALUES.length) {
            StringBuilder hourLabel = new StringBuilder();
            Formatter.appendLabel(Localizer.logger, "CRONHour[i18n]: CRON Hour", hourLabel, ": ");
            hourLabel.append(Hour.VALUES[hi].toString());
            String hourLabelStr = hourLabel.toString();
            this.hourEditor.addItemWithActions(hourLabelStr, null, null);
            hi++;
        }
        this.panel.addChild(this.hourEditor, false);
        ListModel minuteWidget = ActionHandler.INSTANCE.createWidget();
        SelectBox minuteBox = new SelectBox(minuteWidget, Minute.VALUES.length);
        this.minuteEditor = minuteBox;
        this.minuteEditor.popupController = listener;
        int mni = 0;
        while (mni < Minute.VALUES.length) {
            StringBuilder minuteLabel = new StringBuilder();
            Formatter.appendLabel(Localizer.logger, "CRONMinute[i18n]: CRON Minute", minuteLabel, ": ");
            minuteLabel.append(Minute.VALUES[mni].toString());
            String minuteLabelStr = minuteLabel.toString();
            this.minuteEditor.addItemWithActions(minuteLabelStr, null, null);
            mni++;
        }
        this.panel.addChild(this.minuteEditor, false);
    }

    @Override
    public final Content getContent() {
        // Returns the same panel instance on every call, because the boxes are built once in the
        // constructor.
        return this.panel;
    }
}
