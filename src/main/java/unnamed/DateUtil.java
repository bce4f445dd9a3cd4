package unnamed;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Times as the service writes them, "yyyy-MM-dd HH:mm:ss" in the device's zone.
 */
public class DateUtil {
	private static final String PATTERN = "yyyy-MM-dd HH:mm:ss";

	public static String getStartTime() {
		return format(new Date());
	}

	/** The time interval ms after startTime. */
	public static String getEndTime(String startTime, long interval) throws ParseException {
		// Example: 10:00:00 plus 90000 ms gives 10:01:30.
		return format(new Date(parse(startTime).getTime() + interval));
	}

	public static String format(Date date) {
		// A new SimpleDateFormat per call, because one instance can't be shared across threads.
		return new SimpleDateFormat(PATTERN).format(date);
	}

	public static Date parse(String time) throws ParseException {
		return new SimpleDateFormat(PATTERN).parse(time);
	}
}
