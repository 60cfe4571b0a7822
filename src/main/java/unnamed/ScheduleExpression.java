/*
 * Holds a cron-like schedule as five bit sets and finds the next matching minute. calcNextRun
 * walks forward from a start time, jumping to the next month, day, hour or minute whenever a field
 * fails, until every field matches. The get methods map each bit set back to the first preset enum
 * constant with exactly the same members, and toString prints those presets in minute, hour,
 * day-of-month, month, day-of-week order. createDefault fills each set from one preset: MINUTE_00,
 * HOUR_00, EVERYDAY, DAY_01 and MONTH_JAN.
 */
package unnamed;

public final class ScheduleExpression  {
    /**
     * Bit i set means minute i matches, 0 to 59.
     */
    public BitVector minutes;
    /**
     * Bit i set means hour i matches, 0 to 23.
     */
    public BitVector hours;
    /**
     * Indexed by Weekday ordinal, 7 bits.
     */
    public BitVector daysOfWeek;
    /**
     * Bit d-1 marks day d of the month for days 1 to 31; bit 31 stands for the last day of the
     * month, whatever its date.
     */
    public BitVector daysOfMonth;
    /**
     * Bit m-1 stands for the month that getMonth reports as m.
     */
    public BitVector months;

    /**
     * Returns a new DateTime for the first matching minute strictly after baseTime (or after now
     * when it is null), or null when 1000 passes find none; baseTime itself is not changed.
     */
    public final DateTime calcNextRun(DateTime baseTime) {
        DateTime dateTime2;
        if (baseTime == null) {
            dateTime2 = DateTime.now();
        } else {
            dateTime2 = new DateTime(baseTime.millis);
        }
        long x = 60000;
        // Truncate to the minute, then step one minute on: 10:15:30 becomes 10:16:00, and a base
        // that already matches is never returned itself.
        dateTime2.millis = (dateTime2.millis / x) * x;
        dateTime2.millis = dateTime2.millis + 60000;
        int loopCount = 0;
        int maxLoops = 1000;
        int maxLoops2 = 1;
        // Each pass either returns or moves forward by one unit, so the cap bounds the work; a
        // match that needs more than 1000 passes (each skipped day, hour or minute costs one)
        // yields null.
        while (loopCount++ < maxLoops) {
            // Check if the current month is a valid month
            boolean validMonth2 = false;
            int currentMonth = dateTime2.getMonth() - maxLoops2;
            validMonth2 = months.get(currentMonth);
            if (!validMonth2) {
                // Day 1 first, so a 31st does not roll past a shorter next month.
                dateTime2.setFields(dateTime2.getYear(), dateTime2.getMonth(), maxLoops2, 0, 0, 0, 0);
                dateTime2.addMonths();
                dateTime2.setFields(dateTime2.getYear(), dateTime2.getMonth(), maxLoops2, 0, 0, 0, 0);
                continue;
            }
            // Check if the current day of the month is valid
            if (!daysOfMonth.get(dateTime2.getDayOfMonth() - maxLoops2)) {
                // Check if the last day of the month is included
                if (!daysOfMonth.get(31)) {
                    dateTime2.millis += 86400000L; // Move to the next day
                    dateTime2.setFields(dateTime2.getYear(), dateTime2.getMonth(), dateTime2.getDayOfMonth(), 0, 0, 0, 0);
                    continue;
                } else {
                    // Check if today is the last day of the month
                    int day = dateTime2.getDayOfMonth();
                    int month = dateTime2.getMonth();
                    // Month lengths come from the leap or common table; in February 2024 this
                    // gives 29, so with only the last-day bit set the 29th passes and the 28th
                    // moves on.
                    int lastDayOfMonth = AppContext.isLeapYear(dateTime2.getYear()) ? 
                        AppContext.DAYS_IN_LEAP_MONTH[month - maxLoops2] : 
                        AppContext.DAYS_IN_MONTH[month - maxLoops2];
                    if (day != lastDayOfMonth) {
                        dateTime2.millis += 86400000L; // Move to the next day
                        dateTime2.setFields(dateTime2.getYear(), dateTime2.getMonth(), dateTime2.getDayOfMonth(), 0, 0, 0, 0);
                        continue;
                    }
                }
            }
            
            // Check if the current day of the week is included
            Weekday dow = ActionHandler.dayOfWeek(dateTime2.getYear(), dateTime2.getMonth(), dateTime2.getDayOfMonth());
            boolean validDayOfWeek = daysOfWeek.get(dow.ordinal());
            if (!validDayOfWeek) {
                dateTime2.millis += 86400000L; // Move to the next day
                dateTime2.setFields(dateTime2.getYear(), dateTime2.getMonth(), dateTime2.getDayOfMonth(), 0, 0, 0, 0);
                continue;
            }
            
            // Check if the current hour is included
            boolean validHour = hours.get(dateTime2.getHour());
            if (!validHour) {
                dateTime2.millis += 3600000L; // Move to the next hour
                // Rounds down to the start of that hour, so 10:37 becomes 11:00 and the minute
                // check restarts at minute 0.
                dateTime2.millis = (dateTime2.millis / 3600000L) * 3600000L;
                continue;
            }
            
            // Check if the current minute is included
            boolean validMinute = minutes.get(dateTime2.getMinute());
            if (!validMinute) {
                dateTime2.millis += 60000L; // Move to the next minute
                continue;
            }
            
            // All conditions are met, return the next run time
            return dateTime2;
        }
        return null;
    }

    @Override
    public final String toString() {
        // Each field prints its preset's text when it has any, otherwise its values joined by
        // commas.
        StringBuilder builder = new StringBuilder();
        Minute minutes = getMinutes();
        int[] minuteValues = minutes.values;
        String minText = minutes.text;
        if (minText == null) {
            minText = "";
            for (int i = 0; i < minuteValues.length; i++) {
                if (minText.length() > 0) {
                    minText = minText + ",";
                }
                minText = minText + minuteValues[i];
            }
        }
        builder.append(minText).append(" ");
        
        Hour hours = getHours();
        int[] hourValues = hours.values;
        String hourText = hours.text;
        if (hourText == null) {
            hourText = "";
            for (int i = 0; i < hourValues.length; i++) {
                if (hourText.length() > 0) {
                    hourText = hourText + ",";
                }
                hourText = hourText + hourValues[i];
            }
        }
        builder.append(hourText).append(" ");
        
        DayOfMonth daysOfMonth = getDaysOfMonth();
        int[] dayValues = daysOfMonth.values;
        String dayText = daysOfMonth.text;
        if (dayText == null) {
            dayText = "";
            for (int i = 0; i < dayValues.length; i++) {
                if (dayText.length() > 0) {
                    dayText = dayText + ",";
                }
                // Day value 32 prints as L.
                if (dayValues[i] == 32) {
                    dayText = dayText + "L";
                } else {
                    dayText = dayText + dayValues[i];
                }
            }
        }
        builder.append(dayText).append(" ");
        
        MonthFilter monthFilter = getMonths();
        Month[] months = monthFilter.months;
        String monthText = monthFilter.pattern;
        if (monthText == null) {
            monthText = "";
            for (int i = 0; i < months.length; i++) {
                if (monthText.length() > 0) {
                    monthText = monthText + ",";
                }
                // Ordinals are printed 1-based, so ordinal 0 prints as 1.
                monthText = monthText + (months[i].ordinal() + 1);
            }
        }
        builder.append(monthText).append(" ");
        
        DayPreset daysOfWeekPreset = getDaysOfWeek();
        // Day of week always uses the preset's text, with no fallback to values.
        builder.append(daysOfWeekPreset.text);
        
        return builder.toString();
    }

    public static ScheduleExpression createDefault() {
        ScheduleExpression scheduleExpression = new ScheduleExpression();
        scheduleExpression.minutes = new BitVector(60, false);
        scheduleExpression.hours = new BitVector(24, false);
        scheduleExpression.daysOfWeek = new BitVector(7, false);
        scheduleExpression.daysOfMonth = new BitVector(32, false);
        scheduleExpression.months = new BitVector(12, false);
        
        Minute minutesToSet = Minute.MINUTE_00;
        scheduleExpression.minutes.fill(false);
        for (int i : minutesToSet.values) {
            scheduleExpression.minutes.set(i);
        }
        
        Hour hoursToSet = Hour.HOUR_00;
        scheduleExpression.hours.fill(false);
        for (int i : hoursToSet.values) {
            scheduleExpression.hours.set(i);
        }
        
        DayPreset daysOfWeekToSet = DayPreset.EVERYDAY;
        scheduleExpression.daysOfWeek.fill(false);
        for (Weekday day : daysOfWeekToSet.days) {
            scheduleExpression.daysOfWeek.set(day.ordinal());
        }
        
        DayOfMonth daysOfMonthToSet = DayOfMonth.DAY_01;
        scheduleExpression.daysOfMonth.fill(false);
        for (int i : daysOfMonthToSet.values) {
            // Day presets are 1-based, so day 1 sets bit 0.
            scheduleExpression.daysOfMonth.set(i - 1);
        }
        
        MonthFilter monthsToSet = MonthFilter.MONTH_JAN;
        scheduleExpression.months.fill(false);
        for (Month month : monthsToSet.months) {
            scheduleExpression.months.set(month.ordinal());
        }
        
        return scheduleExpression;
    }

    /**
     * Returns the first preset in ALL whose months equal the set bits exactly; null bits or no
     * exact match give MONTH_JAN. getDaysOfWeek, getDaysOfMonth, getHours and getMinutes run the
     * same search over their own presets and defaults.
     */
    public final MonthFilter getMonths() {
        BitSet2 bits = months.bits;
        if(bits != null) {
            for(MonthFilter option : MonthFilter.ALL) {
                Month[] months = option.months;
                boolean isValid = true;
                for(int i = 0; i < Month.VALUES.length; i++) {
                    boolean selected = bits.get(i);
                    boolean found = false;
                    for(int j = 0; j < months.length; j++) {
                        int oValue = months[j].ordinal();
                        if(oValue == i) {
                            found = true;
                            break;
                        }
                    }
                    // A bit set for a month the preset lacks, or the reverse, rejects the preset.
                    if(selected != found) {
                        isValid = false;
                        break;
                    }
                }
                if(isValid) {
                    return option;
                }
            }
        }
        return MonthFilter.MONTH_JAN;
    }

    public final DayPreset getDaysOfWeek() {
        BitSet2 bits = daysOfWeek.bits;
        if(bits != null) {
            for(DayPreset option : DayPreset.ALL) {
                Weekday[] daysOfWeek = option.days;
                boolean isValid = true;
                for(int i = 0; i < Weekday.VALUES.length; i++) {
                    boolean selected = bits.get(i);
                    boolean found = false;
                    for(int j = 0; j < daysOfWeek.length; j++) {
                        int oValue = daysOfWeek[j].ordinal();
                        if(oValue == i) {
                            found = true;
                            break;
                        }
                    }
                    if(selected != found) {
                        isValid = false;
                        break;
                    }
                }
                if(isValid) {
                    return option;
                }
            }
        }
        return DayPreset.EVERYDAY;
    }

    public final DayOfMonth getDaysOfMonth() {
        BitSet2 bits = daysOfMonth.bits;
        if(bits != null) {
            for(DayOfMonth option : DayOfMonth.VALUES) {
                int[] daysOfMonth = option.values;
                boolean isValid = true;
                // Only bits 0 to 30 (days 1 to 31) are compared; bit 31 plays no part in the
                // match.
                for(int i = 0; i < 31; i++) {
                    boolean selected = bits.get(i);
                    boolean found = false;
                    for(int j = 0; j < daysOfMonth.length; j++) {
                        if(daysOfMonth[j] - 1 == i) {
                            found = true;
                            break;
                        }
                    }
                    if(selected != found) {
                        isValid = false;
                        break;
                    }
                }
                if(isValid) {
                    return option;
                }
            }
        }
        return DayOfMonth.DAY_01;
    }

    public final Hour getHours() {
        BitSet2 bits = hours.bits;
        if(bits != null) {
            for(Hour option : Hour.VALUES) {
                int[] hours = option.values;
                boolean isValid = true;
                for(int i = 0; i < 24; i++) {
                    boolean selected = bits.get(i);
                    boolean found = false;
                    for(int j = 0; j < hours.length; j++) {
                        if(hours[j] == i) {
                            found = true;
                            break;
                        }
                    }
                    if(selected != found) {
                        isValid = false;
                        break;
                    }
                }
                if(isValid) {
                    return option;
                }
            }
        }
        return Hour.HOUR_00;
    }

    public final Minute getMinutes() {
        BitSet2 bits = minutes.bits;
        if(bits != null) {
            for(Minute option : Minute.VALUES) {
                int[] minutes = option.values;
                boolean isValid = true;
                for(int i = 0; i < 60; i++) {
                    boolean selected = bits.get(i);
                    boolean found = false;
                    for(int j = 0; j < minutes.length; j++) {
                        if(minutes[j] == i) {
                            found = true;
                            break;
                        }
                    }
                    if(selected != found) {
                        isValid = false;
                        break;
                    }
                }
                if(isValid) {
                    return option;
                }
            }
        }
        return Minute.MINUTE_00;
    }
    
    public static final TypedRecordSerializer FORMAT = new TypedRecordSerializer((byte) 29);

}
