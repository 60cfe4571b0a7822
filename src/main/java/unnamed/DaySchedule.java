/*
 * Availability schedule held in three kinds of bit set, all set when created. There is one set per
 * month for its days, sized from ActionHandler.DAYS_IN_MONTH_LEAP; one for the seven weekdays; and
 * one for the 1440 minutes of a day. isAvailableAt is the core test, and includes,
 * findNextAvailable and clampTo all end in it. cachedTime is shared scratch state that
 * isAvailableAt reuses under its lock.
 */
package unnamed;

public final class DaySchedule {

	public static final PayloadCodec DEFAULT_TYPE = new PayloadCodec((byte) 24);

	public boolean alwaysOn;

	public BitVector weekdays;

	public BitVector[] monthDays;

	public BitVector minutesOfDay;

	public DateTime cachedTime;

	static {
		create();
	}

	/**
	 * Creates a new schedule with a day set per month, a weekday set and a minute-of-day set.
	 */
	public static DaySchedule create() {
		var stack = new DaySchedule();
		stack.alwaysOn = false;
		stack.monthDays = new BitVector[12];
		for (var week = 0; week < stack.monthDays.length; week++) {
			// monthDays[0] belongs to month 1, because isAvailableAt indexes it with getMonth() -
			// 1.
			stack.monthDays[week] = new BitVector(ActionHandler.DAYS_IN_MONTH_LEAP[week], true);
		}
		stack.weekdays = new BitVector(7, true);
		// 24*60 = 1440 bits, indexed by hour*60 + minute; for example, 10:15 is bit 615.
		stack.minutesOfDay = new BitVector(24*60, true);
		return stack;
	}

	/**
	 * The hour and the minute are zero-padded only below 10, so 545 gives "09:05" and 6000 gives
	 * "100:00".
	 */
	public static String formatMinutes(int minutes) {
		var hours = minutes/60;
		var mins = minutes%60;

		return new StringBuilder().append(hours<10 ? "0" : "").append(hours).append(":").append(mins<10 ? "0" : "").append(mins).toString();
	}

	public final int countSelectedMinutes() {
		var result = 0;
		// Scans all 1440 bits on every call, so getMinutes and isEmpty cost a full scan each.
		for (var minute = 0; minute<24*60; minute++) {
			if (minutesOfDay.get(minute)) {
				result++;
			}
		}
		return result;
	}

	public final boolean includes(DateTime time) {
		return isAvailableAt(time);
	}

	/** The first available time after the given one, searched as findNextAvailable does. */
	public final DateTime clampTo(DateTime after, int minutesLimit, int interval) {
		return findNextAvailable(after, minutesLimit, interval);
	}

	public final int getMinutes() {
		return countSelectedMinutes();
	}

	/** A schedule with no selected minute has no active period in a day. */
	public final boolean isEmpty() {
		return countSelectedMinutes() == 0;
	}

	public final boolean isFullyAvailable() {
		for (var minute = 0; minute<24*60; minute++) {
			if (!minutesOfDay.get(minute)) {
				return false;
			}
		}
		return true;
	}

	public final DateTime findNextAvailable(DateTime after, int minutesLimit, int interval) {
		// A zero or negative interval is treated as one minute.
		interval = interval<=0 ? 1 : interval;
		var calendar = new DateTime(after.millis);
		var year = calendar.getYear();
		var month = calendar.getMonth();
		var day = calendar.getDayOfMonth();
		var hour = calendar.getHour();
		var minute = calendar.getMinute();
		// Seconds and millis are dropped and one minute is added, so the first candidate is
		// strictly later. For example, 10:15:30 is first checked as 10:16:00.
		calendar.setFields(year, month, day, hour, minute, 0, 0);
		calendar.millis += 1000*60;

		// The loop checks offsets 0, interval, 2*interval and so on up to minutesLimit. With a
		// limit of 60 and an interval of 15, it checks five times: 1, 16, 31, 46 and 61 minutes
		// after the truncated start. It returns null if none fits.
		for (var fail = 0; fail<=minutesLimit; fail += interval) {
			if (isAvailableAt(calendar)) {
				return calendar;
			}
			calendar.millis += 60000L*interval;
		}
		return null;
	}

	public final synchronized boolean isAvailableAt(DateTime time) {
		var offset = time.getHour()*60 + time.getMinute();
		// A cleared minute-of-day bit rejects the time before any day or weekday check.
		if (!minutesOfDay.get(offset)) {
			return false;
		}
		if (alwaysOn) {
			// In alwaysOn mode only the time's own day-of-month bit and weekday bit count.
			return monthDays[time.getMonth() - 1].get(time.getDayOfMonth()-1) &&
				weekdays.get(ActionHandler.dayOfWeek(time.getYear(), time.getMonth(), time.getDayOfMonth()).ordinal());
		}
		// once two consecutive days and two consecutive weekdays are selected, the hours around the time are checked too
		var lastDayAvailable = monthDays[11].get(30);
		search:
		for (var month : monthDays) {
			for (var day = 0; day<29; day++) {
				var dayAvailable = month.get(day);
				if (!dayAvailable) { lastDayAvailable = false; continue; }
				if (lastDayAvailable) {
					// Weekday scanning likewise starts from bit 6 and looks for two consecutive
					// set weekday bits.
					var dayOfWeekAvailable = weekdays.get(6);
					for (var weekday = 0; weekday<7; weekday++) {
						var dayOfWeekAvailable2 = weekdays.get(weekday);
						if (!dayOfWeekAvailable2) { dayOfWeekAvailable = false; continue; }
						if (dayOfWeekAvailable) {
							var pastCal = cachedTime;
							// cachedTime is created on first use and then reused; the method is
							// synchronized because it changes this shared object.
							if (pastCal == null) {
								this.cachedTime = pastCal = new DateTime(0L);
							}
							// Checks three moments: 12 hours before the time, then 13 hours later
							// each step, that is -12h, +1h and +14h. Each must have its day bit
							// and its weekday bit set.
							pastCal.millis = time.millis - 43200000L;
							for (var fail = 0; fail<3; fail++) {
								if (!monthDays[pastCal.getMonth() - 1].get(pastCal.getDayOfMonth() - 1) ||
										!weekdays.get(ActionHandler.dayOfWeek(pastCal.getYear(), pastCal.getMonth(), pastCal.getDayOfMonth()).ordinal())) {
									return false;
								}
								pastCal.millis = pastCal.millis + 46800000L;
							}
							return true;
						}
						else {
							dayOfWeekAvailable = true;
						}
					}
					// With consecutive days but no consecutive weekdays, the search stops and the
					// plain day and weekday test below decides.
					break search;
				}
				else {
					lastDayAvailable = true;
					continue;
				}
			}
		}
		return monthDays[time.getMonth() - 1].get(time.getDayOfMonth() - 1) &&
			weekdays.get(ActionHandler.dayOfWeek(time.getYear(), time.getMonth(), time.getDayOfMonth()).ordinal());
	}

	@Override
	public final boolean equals(Object obj) {
		if (obj==null) {
			return false;
		}
		else if (obj instanceof DaySchedule) {
			var availability = (DaySchedule) obj;
			// Two schedules are equal when the flag, the weekday set, the minute set and all
			// twelve month sets match index by index.
			if (alwaysOn==availability.alwaysOn && weekdays.equals(availability.weekdays) && minutesOfDay.equals(availability.minutesOfDay)) {
				for (var f = 0; f<12; f++) {
					if (!monthDays[f].equals(availability.monthDays[f])) {
						return false;
					}
				}
				return true;
			}
		}
		return false;
	}


	@Override
	public final int hashCode() {
		var result = 0;

		if (monthDays!=null) {
			result = 1;
			for (var cell : monthDays) {
				result = 31*result + (cell==null ? 0 : cell.hashCode());
			}
		}
		// The month sets are combined as Arrays.hashCode would, then XORed with the AND of the
		// weekday and minute hashes.
		return result ^ (weekdays.hashCode() & minutesOfDay.hashCode());
	}
}
