package unnamed;

public final class TimingLimit {

    public static final ValueSerializer helper = new ValueSerializer((byte) 0x1B);

    public static final ValueSerializer CODEC = helper;

    public TimingMode type;
    public long start;
    /**
     * Time span of a single turn [ms]
     */
    public long span;
    /**
     * Speed of real-time play in percent; 100 is normal speed.
     */
    public int percent;
    public DaySchedule dailyLimit;
    public Tick turnInfo;

    /**
     * Long.MAX_VALUE marks an unlimited turn. Any other value is formatted as a duration per turn.
     */
    public static String formatTurnLimit(long turnLimitMillis, boolean abbreviation, AppLocale locale) {
        String ret;
        if (turnLimitMillis == Long.MAX_VALUE) {
            if (abbreviation) {
                ret = "\u221e/turn";
            } else {
                ret = Localizer.logger.translate(locale, "noLimitPerTurn[i18n]: no limit / turn");
            }
        } else {
            // The formatted duration is passed through translate again before it is inserted into
            // the per-turn pattern.
            String translateSymbol = Localizer.logger.translate(locale, formatDuration(turnLimitMillis, abbreviation));
            if (abbreviation) {
                ret = Localizer.logger.format(locale, "XPerTurn[i18n]: {0}/turn", new Object[]{translateSymbol});
            } else {
                ret = Localizer.logger.format(locale, "XPerTurnSPC[i18n]: {0} / turn", new Object[]{translateSymbol});
            }
        }
        return ret;
    }

    /**
     * Converts a span in milliseconds into the largest whole unit that divides it exactly: days,
     * hours, minutes, or minutes with one decimal. When mono is set the result is a compact form
     * like "20m" or "2h"; otherwise it is a localized phrase.
     */
    public static String formatDuration(long l, boolean mono) {
        String ret;
        // Despite its name this holds whole seconds; anything below one second is dropped, so 1500
        // ms counts as 1 s.
        long millis = l / 1000L;
        long second = millis % 60L;
        // check if we can use minutes only
        if ((second) == 0) {
            long min = millis / 60L;
            // check if we can use hours
            if ((min % 60L == 0L) && min > 90L) { // 90 min .. 1.5 hrs as min.
                long hr = min / 60L;
                // check if we can use days
                if (hr % 24 == 0 && hr > 36) { // up to 36 hrs as hours
                    long d = hr / 24L;
                    if (mono) {
                        ret = d + "d";
                    } else {
                        ret = Messages.format("XDays[i18n]: {0} days", d);
                    }
                } else { // hours
                    if (mono) {
                        ret = hr + "h";
                    } else {
                        ret = Messages.format("XHrsDOT[i18n]: {0} hrs.", hr);
                    }
                }
            } else { // minutes
                if (mono) {
                    ret = min + "m";
                } else {
                    ret = Messages.format("XMinDOT[i18n]: {0} min.", min);
                }
            }
        } else { // split min into min.dot tenths
            // turn into tenths of min
            long tenthsOfMin = second * 10 / 60;
            long min = millis / 60L;
            if (mono) {
                ret = min + "." + tenthsOfMin + "m";
            } else {
                ret = Messages.format("XMinDOT[i18n]: {0} min.", min + "." + tenthsOfMin);
            }
        }
        return ret;
    }

    /**
     * Returns a description of the turn limit, without trailing or preceding spaces.
     */
    public final String describeTurns() {
        AppLocale locale = AppLocale.getCurrent();
        Tick turnInfo = this.turnInfo;
        String ret;
        long turnMillis = this.span;
        long turnsMax = turnInfo.tickNumber;
        TimingMode type = this.type;
        // This switches on the ordinal, so reordering the TimingMode constants changes which
        // branch each mode takes. Ordinal 4 reports the total time across all turns, and ordinals
        // 0 to 3 report a turn count.
        switch (type.ordinal()) {
            case 4:
                if (turnsMax == Long.MAX_VALUE) {
                    ret = Localizer.logger.translate(locale, "unlimited[i18n]: unlimited");
                } else {
                    // total time of all turns
                    ret = AppContext.formatSpanText(turnMillis * turnsMax, false);
                }
                break;
            case 0:
            case 1:
            case 2:
            case 3:
                if (turnsMax == Long.MAX_VALUE) {
                    ret = Localizer.logger.translate(locale, "unlimitedTurns[i18n]: unlimited turns");
                } else {
                    ret = Localizer.logger.format(locale, "maxXTurns[i18n]: max. {0} turns", new Object[]{turnsMax});
                }
                break;
            default:
                // Any ordinal outside 0 to 4 is reported as an error. The null assignment only
                // satisfies definite assignment.
                ErrorReporter.throwWithMessage(type, "Type not implemented: ");
                ret = null;
        }
        return ret;
    }

    /**
     * Returns a short or long description of the timing, including the daily limit. Returns
     * without trailing or preceding spaces.
     */
    public final String describe(boolean abbreviation) {
        AppLocale locale = AppLocale.getCurrent();
        String ret;
        if (type.isRealTime()) {
            // 100 percent is normal speed and shows just "RT". Any other percentage adds a
            // multiplier.
            if (percent != 100) {
                if (abbreviation) {
                    ret = Localizer.logger.format(locale, "realtimeXABBR[i18n]: RT/{0}", new Object[]{BaseFactory2.formatMultiplier(percent)});
                } else {
                    ret = Localizer.logger.format(locale, "realtimeAtXABBR[i18n]: RT @ {0}", new Object[]{BaseFactory2.formatMultiplier(percent)});
                }
            } else {
                if (abbreviation) {
                    ret = Localizer.logger.translate(locale, "realtimeABBR[i18n]: RT");
                } else {
                    ret = Localizer.logger.translate(locale, "realtime[i18n]: real-time");
                }
            }
        } else {
            ret = formatTurnLimit(span, abbreviation, locale);
            // append '+' for concurrent fast turns
            if (type == TimingMode.TB_CONCURRENT_FAST) {
                ret = BrushFactory.concat(ret, "+");
            }
        }
        // The daily hour count is whole minutes divided by 60, so 90 selected minutes appear as
        // "1h".
        if (!dailyLimit.isFullyAvailable()) {
            if (abbreviation) {
                // e.g. "20m/turn (2h/d)"
                ret = Formatter.startBuilder(ret, " (").append(dailyLimit.countSelectedMinutes() / 60).append("h/d)").toString();
            } else {
                ret = Formatter.startBuilder(ret, " (").append(dailyLimit.countSelectedMinutes() / 60).append("h per day)").toString();
            }
        }
        return ret;
    }

    /** The turn time is the span of a single turn [ms]. */
    public final void setTurnTime(long turnTime) {
        setSpan(turnTime);
    }

    public static String format(long turnLimitMillis, boolean abbreviation, AppLocale locale) {
        return formatTurnLimit(turnLimitMillis, abbreviation, locale);
    }

    public final String format(boolean abbreviation) {
        return describe(abbreviation);
    }

    public final void setSpan(long span) {
        // Zero and negative spans are rejected, even though the message says >= 0.
        if (span > 0L) {
            this.span = span;
        } else {
            Log3.throwMessage("Span needs to be >= 0.");
        }
    }

    /**
     * Holds the turn span to at most maxSpan, so that a panel built from this timing sees a span
     * it can list; Long.MAX_VALUE (no limit) leaves every span as it is.
     */
    public final void clamp(long maxSpan) {
        if (this.span > maxSpan) {
            this.span = maxSpan;
        }
    }

}
