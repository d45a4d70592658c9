/*
 * Static helpers for text and number formatting: date strings for the current week and month,
 * percentage, pie-slice and bar-height figures, code-to-label mappings, MD5 hex, and reversible
 * masking of phone numbers. Most methods stand alone. maskPhone and unmaskPhone share encodeDigit,
 * decodeChar and the base64 table, so they must change together. unmaskPhone recovers each middle
 * digit only from the keys that maskPhone leaves unencoded. calcPercentages, buildPieChartData and
 * calcBarHeights all round through formatDecimal, and no method keeps state between calls.
 */
package com.tools;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.text.TextUtils;

import com.models.PieChartDataMd;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Random;

@SuppressLint("SimpleDateFormat")
public class FormatUtils {
	/**
	 * Lookup table shared by encodeDigit and decodeChar. A character's index in this table is the
	 * encoded value, so any edit to it breaks decoding of numbers masked earlier. randomInt(64)
	 * also indexes it directly, so it must keep at least 64 characters.
	 */
	private static final String base64 = "AaBb1CcDd2+EeFf3GgHh4-IiJj5KkLl6/MmNn7OoPp8=QqRr9SsTt0UuVvWwXxYyZz";
	/**
	 * Uppercase hex digits indexed by a nibble value from 0 to 15, read by md5Hex.
	 */
	private static final char[] HEX_DIGITS = { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F' };

	/**
	 * 得到圆饼图颜色
	 */
	public static int getChartColor(int i) {
		// Nine colors, so only indexes 0 to 8 are valid; any other index throws
		// ArrayIndexOutOfBoundsException at the return.
		int[] cols = new int[] { Color.rgb(252, 210, 9), Color.rgb(55, 144, 206), Color.rgb(117, 176, 0),
				Color.rgb(234, 91, 124), Color.rgb(210, 148, 223), Color.rgb(95, 92, 51),
				Color.rgb(87, 96, 105), Color.rgb(222, 156, 82), Color.rgb(117, 219, 76) };
		return cols[i];
	}

	/**
	 * Takes the text between the first "(" and the last ")", splits it on "&" and parses the i-th
	 * piece; "f(3&7)" with i=1 gives 7. A missing parenthesis, too few pieces or a non-numeric
	 * piece throws.
	 */
	public static int parseIntField(String s, int i) {
		String r = s.substring(s.indexOf("(") + 1, s.lastIndexOf(")"));
		String[] r1 = r.split("&");
		return Integer.parseInt(r1[i]);
	}

	/**
	 * Returns the first day of the current month as yyyy-MM-dd.
	 */
	public static String getFirstDayOfMonth() {
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
		Calendar cal = Calendar.getInstance();
		cal.add(Calendar.MONTH, 0);
		cal.set(Calendar.DATE, 1);
		String firstday = formatter.format(cal.getTime());
		firstday = firstday.replace("年", "-");
		firstday = firstday.replace("月", "-");
		firstday = firstday.replace("日", "");
		return firstday;
	}

	/**
	 * 格式化输出数字
	 */
	public static String formatDecimal(double v, String mode) {
		// mode is a DecimalFormat pattern; with "0.0", 12.34 becomes "12.3". A new formatter is
		// built on each call.
		return new DecimalFormat(mode).format(v);
	}

	/**
	 * Undoes encodeDigit's first character. Even m: index = (x+y+d)*2, so d = index/2 - x - y; for
	 * example x=3, y=8, d=5 gives index 32 and 32/2-3-8 = 5. Odd m: index = (y+d)*3, so d =
	 * index/3 - y.
	 */
	private static String decodeChar(int x, int y, char z, int m) {
		int i = base64.indexOf(String.valueOf(z));
		String c1;
		if (m % 2 == 0) {
			c1 = String.valueOf(i / 2 - x - y);
		} else {
			c1 = String.valueOf(i / 3 - y);
		}
		return c1;
	}

	/**
	 * Produces two characters per digit. The first is the table character at (x+y+z)*2 for even m
	 * or (y+z)*3 for odd m, and the second is random and ignored by decoding. With digits 0 to 9
	 * the index is at most 27*2 = 54 or 18*3 = 54, so it stays inside the table. For example, even
	 * m with x=3, y=8, z=5 picks index 32.
	 */
	private static String encodeDigit(int x, int y, int z, int m) {
		String c1;
		int k = randomInt(64);
		if (m % 2 == 0) {
			c1 = base64.substring((x + y + z) * 2, (x + y + z) * 2 + 1);
			c1 += base64.substring(k, k + 1);
		} else {
			c1 = base64.substring((y + z) * 3, (y + z) * 3 + 1);
			c1 += base64.substring(k, k + 1);
		}
		return c1;
	}

	/**
	 * Returns the MD5 digest as 32 uppercase hex characters, two per digest byte; getBytes uses
	 * the platform default charset, so non-ASCII input hashes by that charset.
	 */
	public static String md5Hex(String s) throws NoSuchAlgorithmException {
		MessageDigest md = MessageDigest.getInstance("MD5");
		md.update(s.getBytes());
		byte[] b = md.digest();
		StringBuilder sb = new StringBuilder(b.length * 2);
		for (int i = 0; i < b.length; i++) {
			// High nibble first, then low: byte 0xAF appends "A" then "F". Masking first keeps
			// negative bytes from giving negative indexes.
			sb.append(HEX_DIGITS[(b[i] & 0xf0) >>> 4]);
			sb.append(HEX_DIGITS[b[i] & 0x0f]);
		}
		return sb.toString();
	}

	public static String findMinValue(String[] s) {
		int r1 = 0;
		boolean f = false;
		for (int i = 0; i < s.length; i++) {
			// If any entry is below 7, the result is the largest entry below 7, floored at 0;
			// {3,9,5} gives "5"; else the smallest entry, {9,12} gives "9". An empty array gives "0". A non-numeric entry throws
			// NumberFormatException.
			if (Integer.valueOf(s[i]) < 7) {
				f = true;
			}
		}
		// This branch starts r1 at 0, so only entries from 1 to 6 can raise it; if every entry
		// below 7 is zero or negative the result is "0".
		if (f == true) {
			for (int i = 0; i < s.length; i++) {
				int r = Integer.valueOf(s[i]);
				if (r < 7 && r > r1) {
					r1 = r;
				}
			}
		} else {
			for (int i = 0; i < s.length; i++) {
				int r = Integer.valueOf(s[i]);
				// i == 0 seeds r1 with the first entry so the starting 0 cannot win over larger
				// values.
				if (i == 0 || r < r1) {
					r1 = r;
				}
			}
		}

		return String.valueOf(r1);
	}

	/**
	 * key and kvp are parallel arrays: returns kvp at the first index whose key equals v, or ""
	 * when either array is null or nothing matches. A null key entry throws.
	 */
	public static String lookupValue(String[] key, String kvp[], String v) {
		if (key != null && kvp != null) {
			for (int i = 0; i < key.length; i++) {
				if (key[i].equals(v)) {
					return kvp[i];
				}
			}
		}
		return "";
	}

	/**
	 * Picks a bucket for a and returns {step, upper bound}; 37 gives {5, 50}. Values below 10,
	 * negatives included, give {1, 10}, and 50000 or more give {10000, a}.
	 */
	public static double[] getRangeBounds(double a) {
		double[] r = new double[2];

		if (a < 10) {
			r[0] = 1;
			r[1] = 10;
		} else if (a < 20) {
			r[0] = 2;
			r[1] = 20;
		} else if (a < 50) {
			r[0] = 5;
			r[1] = 50;
		} else if (a < 100) {
			r[0] = 10;
			r[1] = 100;
		} else if (a < 500) {
			r[0] = 50;
			r[1] = 500;
		} else if (a < 1000) {
			r[0] = 100;
			r[1] = 1000;
		} else if (a < 1500) {
			r[0] = 150;
			r[1] = 1500;
		} else if (a < 2000) {
			r[0] = 200;
			r[1] = 2000;
		} else if (a < 5000) {
			r[0] = 500;
			r[1] = 5000;
		} else if (a < 10000) {
			r[0] = 1000;
			r[1] = 10000;
		} else if (a < 15000) {
			r[0] = 1500;
			r[1] = 15000;
		} else if (a < 20000) {
			r[0] = 2000;
			r[1] = 20000;
		} else if (a < 50000) {
			r[0] = 5000;
			r[1] = 50000;
		} else {
			r[0] = 10000;
			r[1] = a;
		}
		return r;
	}

	/**
	 * Each value's share of the four-value total, with one decimal; 1, 1, 2, 0 give "25.0%",
	 * "25.0%", "50.0%", "0.0%". A zero total returns all "0.0%" rather than dividing by zero.
	 */
	public static String[] calcPercentages(String a1, String a2, String a3, String a4) {
		String[] r = new String[4];
		double v1 = Double.valueOf(a1);
		double v2 = Double.valueOf(a2);
		double v3 = Double.valueOf(a3);
		double v4 = Double.valueOf(a4);
		double total = v1 + v2 + v3 + v4;
		if (total == 0) {
			r[0] = "0.0%";
			r[1] = "0.0%";
			r[2] = "0.0%";
			r[3] = "0.0%";
		} else {
			r[0] = FormatUtils.formatDecimal(v1 * 100 / total, "0.0") + "%";
			r[1] = FormatUtils.formatDecimal(v2 * 100 / total, "0.0") + "%";
			r[2] = FormatUtils.formatDecimal(v3 * 100 / total, "0.0") + "%";
			r[3] = FormatUtils.formatDecimal(v4 * 100 / total, "0.0") + "%";
		}
		return r;
	}

	/**
	 * getActualMaximum gives 28 to 31 depending on the month and year, so this lands on the
	 * month's last day.
	 */
	public static String getLastDayOfMonth() {
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
		Calendar cal = Calendar.getInstance();
		int i = cal.getActualMaximum(Calendar.DAY_OF_MONTH);
		cal.set(Calendar.DAY_OF_MONTH, i);// 把日期设置为当月第i天
		String lastday = formatter.format(cal.getTime());
		lastday = lastday.replace("年", "-");
		lastday = lastday.replace("月", "-");
		lastday = lastday.replace("日", "");
		return lastday;
	}

	/**
	 * Builds l random digits, each from 0 to 9; l of zero or less returns "", and leading zeros
	 * are kept.
	 */
	public static String randomDigits(int l) {
		String r = "";
		for (int i = 0; i < l; i++) {
			r += String.valueOf((int) (Math.random() * 10));
		}
		return r;
	}

	/**
	 * Keeps the text from the first "[" through the last "]" inclusive, so {"d":[1,2]} yields
	 * [1,2]. Without a "[" the begin index is -1 and substring throws.
	 */
	public static String extractBrackets(String s) {
		return s.substring(s.indexOf("["),s.lastIndexOf("]")+1);
	}

	/**
	 * Inverse of lookupValue: searches value and returns key at the same index, or "" when either
	 * array is null or nothing matches.
	 */
	public static String reverseLookup(String[] key, String[] value, String v) {
		if (key != null && value != null) {
			for (int i = 0; i < value.length; i++) {
				if (value[i].equals(v)) {
					return key[i];
				}
			}
		}
		return "";
	}

	/**
	 * Turns four numeric strings into four slices with fixed titles and colors; only the fourth
	 * slice is marked open, and src needs at least four entries.
	 */
	public static List<PieChartDataMd> buildPieChartData(String[] src) {
		List<PieChartDataMd> r = new ArrayList<PieChartDataMd>();
		double[] showPercent = new double[4];
		String[] showTitle = new String[] { "电访", "到访", "排号", "签约" };
		String[] title = new String[] { "(0%)", "(0%)", "(0%)", "(0%)" };
		int[] showColor = new int[] { Color.rgb(93, 156, 236), Color.rgb(37, 218, 122), Color.rgb(233, 124, 7),
				Color.rgb(233, 71, 7) };
		boolean[] showOpen = new boolean[] { false, false, false, true };
		double v1 = Double.valueOf(src[0]);
		double v2 = Double.valueOf(src[1]);
		double v3 = Double.valueOf(src[2]);
		double v4 = Double.valueOf(src[3]);
		double total = v1 + v2 + v3 + v4;
		// With nothing to divide by, each slice gets an equal 25 and its title keeps "(0%)".
		if (total == 0) {
			showPercent[0] = 25;
			showPercent[1] = 25;
			showPercent[2] = 25;
			showPercent[3] = 25;
			for (int i = 0; i < showPercent.length; i++) {
				PieChartDataMd md = new PieChartDataMd();
				md.setShowTitle(showTitle[i] + title[i]);
				md.setShowPercent(showPercent[i]);
				md.setShowColor(showColor[i]);
				md.setShowOpen(showOpen[i]);
				r.add(md);
			}
		} else {
			// Each fraction is rounded to three decimals before scaling, so 1 of 3 gives 0.333 and
			// then 33.3.
			showPercent[0] = Double.valueOf(FormatUtils.formatDecimal(v1 / total, "0.000")) * 100;
			title[0] = "(" + FormatUtils.formatDecimal(showPercent[0], "0.0") + "%)";
			showPercent[1] = Double.valueOf(FormatUtils.formatDecimal(v2 / total, "0.000")) * 100;
			title[1] = "(" + FormatUtils.formatDecimal(showPercent[1], "0.0") + "%)";
			showPercent[2] = Double.valueOf(FormatUtils.formatDecimal(v3 / total, "0.000")) * 100;
			title[2] = "(" + FormatUtils.formatDecimal(showPercent[2], "0.0") + "%)";
			showPercent[3] = Double.valueOf(FormatUtils.formatDecimal(v4 / total, "0.000")) * 100;
			title[3] = "(" + FormatUtils.formatDecimal(showPercent[3], "0.0") + "%)";
			// Rounding can leave the sum off 100. With 1, 1, 1, 0 each slice is 33.3, and the dif
			// of about 0.1 goes to the first non-zero slice. Titles were set above, so they keep
			// the unadjusted figure.
			double dif = 100 - (showPercent[0] + showPercent[1] + showPercent[2] + showPercent[3]);
			if (dif != 0) {
				for (int i = 0; i < showPercent.length; i++) {
					if (showPercent[i] != 0) {
						showPercent[i] = showPercent[i] + dif;
						break;
					}
				}
			}
			for (int i = 0; i < showPercent.length; i++) {
				PieChartDataMd md = new PieChartDataMd();
				md.setShowTitle(showTitle[i] + title[i]);
				md.setShowPercent(showPercent[i]);
				md.setShowColor(showColor[i]);
				md.setShowOpen(showOpen[i]);
				r.add(md);
			}
		}
		return r;
	}

	/**
	 * Scales each share to a bar height from 1 to 10, raising small ones to 1; 3, 1, 1, 0 give 6,
	 * 2, 2, 1, and a zero total gives all 1.
	 */
	public static float[] calcBarHeights(String a1, String a2, String a3, String a4) {
		float[] r = new float[4];
		double v1 = Double.valueOf(a1);
		double v2 = Double.valueOf(a2);
		double v3 = Double.valueOf(a3);
		double v4 = Double.valueOf(a4);
		double total = v1 + v2 + v3 + v4;
		if (total == 0) {
			r[0] = 1;
			r[1] = 1;
			r[2] = 1;
			r[3] = 1;
		} else {
			r[0] = Float.valueOf(FormatUtils.formatDecimal(v1 / total, "0.0")) * 10;
			if(r[0]<1){r[0] = 1;}
			r[1] = Float.valueOf(FormatUtils.formatDecimal(v2 / total, "0.0")) * 10;
			if(r[1]<1){r[1] = 1;}
			r[2] = Float.valueOf(FormatUtils.formatDecimal(v3 / total, "0.0")) * 10;
			if(r[2]<1){r[2] = 1;}
			r[3] = Float.valueOf(FormatUtils.formatDecimal(v4 / total, "0.0")) * 10;
			if(r[3]<1){r[3] = 1;}
		}
		return r;
	}

	/**
	 * Returns 0 to m-1 from a new Random; m must be positive.
	 */
	private static int randomInt(int m) {
		return new Random().nextInt(m);
	}

	/**
	 * Sunday is six days after getWeekOffset's Monday, formatted in the default locale's date
	 * style.
	 */
	public static String getWeekSundayDate() {
		int mondayPlus = getWeekOffset();
		GregorianCalendar currentDate = new GregorianCalendar();
		currentDate.add(GregorianCalendar.DATE, mondayPlus + 6);
		Date sunday = currentDate.getTime();

		// getDateInstance follows the default locale, so the replacements only reshape output that
		// contains year, month and day characters.
		DateFormat df = DateFormat.getDateInstance();
		String sundayText = df.format(sunday);
		sundayText = sundayText.replace("年", "-");
		sundayText = sundayText.replace("月", "-");
		sundayText = sundayText.replace("日", "");
		return sundayText;
	}

	/**
	 * Only a one-character rating from 1 to 5 gives stars. Null, longer strings and other digits
	 * give "", and a single non-digit throws NumberFormatException.
	 */
	public static String toStars(String i) {
		String r = "";
		if (i == null) {
			r = "";
		} else {
			if (i.length() == 1) {
				switch (Integer.parseInt(i)) {
				case 1:
					r = "★";
					break;
				case 2:
					r = "★★";
					break;
				case 3:
					r = "★★★";
					break;
				case 4:
					r = "★★★★";
					break;
				case 5:
					r = "★★★★★";
					break;
				default:
					r = "";
					break;
				}
			}
		}
		return r;
	}

	public static String getWeekMondayDate() {
		int mondayPlus = getWeekOffset();
		GregorianCalendar currentDate = new GregorianCalendar();
		currentDate.add(GregorianCalendar.DATE, mondayPlus);
		Date monday = currentDate.getTime();

		DateFormat df = DateFormat.getDateInstance();
		String preMonday = df.format(monday);
		preMonday = preMonday.replace("年", "-");
		preMonday = preMonday.replace("月", "-");
		preMonday = preMonday.replace("日", "");
		return preMonday;
	}

	/**
	 * Keywords are checked in this order and the first one contained wins; text matching none
	 * gives "", and null throws NullPointerException.
	 */
	public static String mapVisitStatus(String v) {
		String r = "";
		if (v.contains("电访")) {
			r = "未到访";
		} else if (v.contains("到访")) {
			r = "已到访";
		} else if (v.contains("排号")) {
			r = "已排号";
		} else if (v.contains("签约")) {
			r = "已签约";
		} else if (v.contains("未成交")) {
			r = "未成交";
		} else if (v.contains("公共池")) {
			r = "黑名单";
		}
		return r;
	}

	/**
	 * The day counts Monday 1 ... Sunday 7, and 1 - day steps back to Monday; Wednesday (3)
	 * gives -2 and Sunday -6.
	 */
	private static int getWeekOffset() {
		Calendar c = Calendar.getInstance();
		// Calendar's Sunday 1 becomes (1+5)%7+1 = 7, and Monday 2 becomes 1.
		int dayOfWeek = (c.get(Calendar.DAY_OF_WEEK) + 5) % 7 + 1;
		int r = 0;
		if (dayOfWeek == 1) {
			return 0;
		} else {
			r = 1 - dayOfWeek;
		}
		return r;
	}

	/**
	 * Codes 1 and 3 share a label, and any code outside 1 to 9 takes the default. Null or empty
	 * gives "", and non-numeric text throws NumberFormatException.
	 */
	public static String mapDealStatus(String v) {
		String r = "";
		if (v != null && !v.equals("")) {
			switch (Integer.parseInt(v)) {
			case 1:
				r = "未到访";
				break;
			case 2:
				r = "已报备";
				break;
			case 3:
				r = "未到访";
				break;
			case 4:
				r = "已到访";
				break;
			case 5:
				r = "已排号";
				break;
			case 6:
				r = "已签约";
				break;
			case 7:
				r = "按揭客户";
				break;
			case 8:
				r = "未成交";
				break;
			case 9:
				r = "退款客户";
				break;
			default:
				r = "公共池客户";
				break;
			}
		}
		return r;
	}

	/**
	 * Codes 1 to 6 get their own captions, and any other number gets the default; non-numeric id
	 * throws NumberFormatException.
	 */
	public static String getTimeLabel(String id) {
		String timeLabel = "注册时间:";
		switch (Integer.parseInt(id)) {
		case 1:
			timeLabel = "电访时间:";
			break;
		case 2:
			timeLabel = "报备时间:";
			break;
		case 3:
			timeLabel = "电访时间:";
			break;
		case 4:
			timeLabel = "到访时间:";
			break;
		case 5:
			timeLabel = "排号时间:";
			break;
		case 6:
			timeLabel = "签约时间:";
			break;
		default:
			timeLabel = "注册时间:";
			break;
		}
		return timeLabel;
	}

	public static String formatNow(String format) {
		SimpleDateFormat formatter = new SimpleDateFormat(format);
		Date curDate = new Date(System.currentTimeMillis());
		String now = formatter.format(curDate);
		now = now.replace("年", "-");
		now = now.replace("月", "-");
		now = now.replace("日", "");
		return now;
	}

	/**
	 * Removes " 0:00:00", then drops the first five characters and turns each "/" into the month
	 * character. An empty result gives "", and a shorter non-empty one throws.
	 */
	public static String formatShortDate(String src) {
		String from = src.replace(" 0:00:00", "");
		if (from.equals("")) {
			return "";
		} else {
			return from.substring(5, from.length()).replace("/", "月");
		}
	}

	/**
	 * 校验手机号
	 */
	public static boolean isMobileNumber(String telNumber) {
		// Requires exactly 11 digits that begin with 1 followed by 3, 5 or 8.
		if (TextUtils.isEmpty(telNumber))
			return false;
		else
			return telNumber.matches("[1][358]\\d{9}");
	}

	// Obscures the middle digits of an 11-digit number, keyed by its leading and trailing digits
	public static String maskPhone(String src) {
		// r changes only after every step succeeds, so short input, non-digits or any exception
		// return the input unchanged.
		String r = src;
		try {
			String x = src.substring(1, 2);
			String y = src.substring(2, 3);
			String z = src.substring(src.length() - 4, src.length());
			String m = src.substring(0, 1);
			if (m.equals("0")) {
				return src;
			}
			if (src.length() != 11) {
				return src;
			}
			char[] s = src.toCharArray();
			String o = "";
			// Only the middle four digits are encoded. The first three and last four are copied as
			// they are. The parity of the last four digits picks the formula in encodeDigit.
			for (int i = 3; i < src.length() - 4; i++) {
				String yz = String.valueOf(s[i]);
				String c = FormatUtils.encodeDigit(Integer.valueOf(x), Integer.valueOf(y), Integer.valueOf(yz),
						Integer.valueOf(z));
				o += c;
			}
			// The 15-character result is three kept digits, four digits as two characters each,
			// then the last four. The random second characters make repeated calls differ.
			r = String.valueOf(s[0]) + String.valueOf(s[1]) + String.valueOf(s[2]) + o + src.substring(src.length() - 4, src.length());
		} catch (Exception ex) {

		}
		return r;
	}

	// Reverses the obscuring of a 15-character number produced by maskPhone
	public static String unmaskPhone(String src) {
		// As in maskPhone, any exception returns the input unchanged.
		String r = src;
		try {
			String x = src.substring(1, 2);
			String y = src.substring(2, 3);
			String z = src.substring(src.length() - 4, src.length());
			String m = src.substring(0, 1);
			if (m.equals("0")) {
				return src;
			}
			if (src.length() != 15) {
				return src;
			}
			char[] s = src.toCharArray();
			String o = "";
			// Encoded characters sit at 3, 5, 7 and 9, and the random ones between them are
			// skipped; maskPhone copied x, y and the last four unchanged, so the keys match.
			for (int i = 3; i < src.length() - 4; i = i + 2) {
				String c = FormatUtils.decodeChar(Integer.valueOf(x), Integer.valueOf(y), s[i], Integer.valueOf(z));
				o += c;
			}
			r = String.valueOf(s[0]) + String.valueOf(s[1]) + String.valueOf(s[2]) + o + src.substring(src.length() - 4, src.length());
		} catch (Exception ex) {

		}
		return r;
	}
}
