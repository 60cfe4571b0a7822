/*
 * Checks DateTime against java.time in UTC: reading calendar fields and converting them back for a
 * spread of instants, ISO text and pattern parsing, the codec round trip and parse errors. It also
 * checks ScheduleExpression.calcNextRun, where bit-vector fields select the wanted months, days of
 * month, hours and minutes. Each test builds its own objects, so no state passes between them.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import org.junit.Test;

public class DateTimeTest {
	/**
	 * Placeholders sit in braces; text from toIsoString parses back with this pattern.
	 */
	private static final String ISO = "{YYYY}-{MM}-{DD}T{hh}:{mm}:{ss}.{fff}Z";

	/**
	 * Epoch millis of a whole UTC minute, with seconds and nanos zero; utc(2024, 2, 29, 18, 45) is
	 * the run the first schedule test expects.
	 */
	private static long utc(int y, int mo, int d, int h, int mi) {
		return ZonedDateTime.of(y, mo, d, h, mi, 0, 0, ZoneOffset.UTC).toInstant().toEpochMilli();
	}

	@Test
	public void fieldsMatchTheProlepticGregorianCalendarBothWays() {
		// Zero, -1 and other negative values check the fields before the epoch and far back, not
		// only for positive millis.
		long[] instants = {0L, -1L, 951782400000L, 951868799000L, -2203891200000L, 4107542399000L,
				1709251198123L, -62135596800000L, 253402300799000L, -12219292800001L, -62167219200001L,
				-62198755200000L};
		for (long millis : instants) {
			DateTime time = new DateTime(millis);
			ZonedDateTime expected = Instant.ofEpochMilli(millis).atZone(ZoneOffset.UTC);
			assertArrayEquals(new int[] {expected.getYear(), expected.getMonthValue(), expected.getDayOfMonth(),
					expected.getHour(), expected.getMinute(), expected.getSecond()}, new int[] {time.getYear(),
					time.getMonth(), time.getDayOfMonth(), time.getHour(), time.getMinute(), time.getSecond()});
			// toEpochMillis takes whole seconds, so the expected value floors away the millis: for
			// -1, floorDiv(-1, 1000) = -1, giving -1000, the start of the second before the epoch
			// rather than 0.
			assertEquals(Math.floorDiv(millis, 1000L) * 1000L, DateTime.toEpochMillis(time.getYear(), time.getMonth(),
					time.getDayOfMonth(), time.getHour(), time.getMinute(), time.getSecond()));
		}
	}

	@Test
	public void isoTextAndSignedYearParseBackToTheSameInstant() {
		DateTime leapDay = new DateTime(1709251198123L);
		assertEquals("2024-02-29T23:59:58.123Z", leapDay.toIsoString());
		assertEquals(leapDay, DateTime.parse(leapDay.toIsoString(), ISO, true));
		long bc = LocalDate.of(-44, 3, 15).atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli();
		// The signed seven-digit year field reads "-0000044" as year -44, the same proleptic year
		// that LocalDate uses.
		assertEquals(bc, DateTime.parse("-0000044-03-15", "{dYYYYYYY}-{MM}-{DD}", true).millis);
		assertEquals(leapDay, DateTime.CODEC.deserialize(DateTime.CODEC.serialize(leapDay)));
	}

	@Test
	public void parseRejectsBadInputAndOutOfRangeFields() {
		assertNull(DateTime.parse(null, ISO, true));
		// The first text ends before the day that the ISO pattern needs; the second pattern holds
		// a placeholder that parse does not know.
		String[][] bad = {{"2024-01", ISO}, {"2024-01-01", "{YYYY}-{xx}-{DD}"}};
		for (String[] input : bad) {
			assertThrows(IllegalArgumentException.class, () -> DateTime.parse(input[0], input[1], true));
		}
		// Month 13 fits the pattern's shape, so it gets past matching and fails the range check
		// with a different exception type.
		assertThrows(BitmapRuntimeException.class, () -> DateTime.parse("2024-13-01", "{YYYY}-{MM}-{DD}", true));
	}

	@Test
	public void nextRunFindsTheLastDayOfMonthAndTheWantedHourAndMinute() {
		ScheduleExpression schedule = ScheduleExpression.createDefault();
		schedule.months.fill(true);
		BitVector[] fields = {schedule.daysOfMonth, schedule.hours, schedule.minutes};
		int[] wanted = {31, 18, 45};
		for (int i = 0; i < fields.length; i++) {
			fields[i].fill(false);
			fields[i].set(wanted[i]);
		}
		// February 2024 has no 31st, yet the run lands on the 29th at 18:45, so a wanted day 31
		// falls on the month's last day.
		assertEquals(utc(2024, 2, 29, 18, 45), schedule.calcNextRun(new DateTime(utc(2024, 2, 10, 20, 0))).millis);
		// The start is already the last day of February 2025 at 18:45, yet the result is March 31,
		// so a run equal to the start is not returned.
		assertEquals(utc(2025, 3, 31, 18, 45), schedule.calcNextRun(new DateTime(utc(2025, 2, 28, 18, 45))).millis);
	}

	@Test
	public void nextRunSkipsUnwantedMonthsToTheFirstMinuteOfTheNextWantedOne() {
		ScheduleExpression schedule = ScheduleExpression.createDefault();
		// Starting 30 seconds into 10:05 on 2025-03-15, the default schedule's next run is
		// 2026-01-01 00:00, so it wants none of the rest of 2025.
		assertEquals(utc(2026, 1, 1, 0, 0), schedule.calcNextRun(new DateTime(utc(2025, 3, 15, 10, 5) + 30000L)).millis);
		// The months vector is indexed by Month ordinal; adding April makes 1 April 00:00 the next
		// run from noon on 31 March.
		schedule.months.set(Month.APR.ordinal());
		assertEquals(utc(2025, 4, 1, 0, 0), schedule.calcNextRun(new DateTime(utc(2025, 3, 31, 12, 0))).millis);
	}
}
