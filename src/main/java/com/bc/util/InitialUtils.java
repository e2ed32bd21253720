package com.bc.util;

import java.nio.charset.Charset;

/**
 * The initial under which a name is grouped in the contact list: "A" to "Z" for a name that
 * starts with a Latin letter or with a common Chinese character (one of the 3755 first-level
 * characters of GB2312, which that table orders by pinyin: the first letter of its pinyin), "@"
 * for an empty name, which sorts first, and "#" for any other name, which sorts last.
 */
public class InitialUtils {

	// 一级汉字按拼音排序：每个字母的第一个汉字（I、U、V 无汉字）
	private static final String LETTER_FIRST_CHARS = "啊芭擦搭蛾发噶哈击喀垃妈拿哦啪期然撒塌挖昔压匝";
	private static final String LETTERS = "ABCDEFGHJKLMNOPQRSTWXYZ";
	// 一级汉字的最后一个编码
	private static final int LEVEL1_END = 0xD7F9;

	private static int[] letterStarts;

	public static String getInitial(String name) {
		if (name == null || name.trim().length() == 0)
			return "@";
		char first = name.trim().charAt(0);
		if ((first >= 'a' && first <= 'z') || (first >= 'A' && first <= 'Z'))
			return String.valueOf(Character.toUpperCase(first));
		int code = gbCode(first);
		if (code < 0 || code > LEVEL1_END)
			return "#";
		int[] starts = getLetterStarts();
		if (code < starts[0])
			return "#";
		for (int i = starts.length - 1; i >= 0; i--) {
			if (code >= starts[i])
				return String.valueOf(LETTERS.charAt(i));
		}
		return "#";
	}

	private static synchronized int[] getLetterStarts() {
		if (letterStarts == null) {
			int[] starts = new int[LETTER_FIRST_CHARS.length()];
			for (int i = 0; i < starts.length; i++)
				starts[i] = gbCode(LETTER_FIRST_CHARS.charAt(i));
			letterStarts = starts;
		}
		return letterStarts;
	}

	/**
	 * The two-byte GB2312 code of a Chinese character, or -1 for a character GB2312 has no
	 * two-byte code for.
	 */
	private static int gbCode(char c) {
		byte[] bytes;
		try {
			bytes = String.valueOf(c).getBytes(Charset.forName("GB2312"));
		} catch (Exception e) {
			return -1;
		}
		if (bytes.length != 2)
			return -1;
		return ((bytes[0] & 0xFF) << 8) | (bytes[1] & 0xFF);
	}
}
