/*
 * Builds an upper-case sort key one character at a time. ASCII is kept. A character with a
 * two-byte GB2312 code gets the initial whose BLOCK_START range holds that code, and codes outside
 * every range become '#'. One shared instance holds no mutable state.
 */
package com.lorvivan.homesignuser.widget.ortlistview;

import java.nio.charset.Charset;

/**
 * Sorting key for Chinese names: each Chinese character becomes the first letter of its pinyin
 * (found from its GB2312 code), other characters stay as they are, upper-cased.
 */
public class CharacterParser {
    private static final CharacterParser INSTANCE = new CharacterParser();
    /** GB2312 codes where each initial's block starts (A..Z, with no I, U, V). */
    private static final int[] BLOCK_START = {0xB0A1, 0xB0C5, 0xB2C1, 0xB4EE, 0xB6EA, 0xB7A2, 0xB8C1, 0xB9FE, 0xBBF7,
            0xBFA6, 0xC0AC, 0xC2E8, 0xC4C3, 0xC5B6, 0xC5BE, 0xC6DA, 0xC8BB, 0xC8F6, 0xCBFA, 0xCDDA, 0xCEF4, 0xD1B9, 0xD4D1, 0xD7FA};
    private static final char[] INITIALS = {'A', 'B', 'C', 'D', 'E', 'F', 'G', 'H', 'J', 'K', 'L', 'M', 'N', 'O',
            'P', 'Q', 'R', 'S', 'T', 'W', 'X', 'Y', 'Z'};
    private static final Charset GB2312 = Charset.forName("GB2312");

    public static CharacterParser getInstance() {
        return INSTANCE;
    }

    /** Pinyin initials of the text, e.g. "福州" gives "FZ". */
    public String getPinyin(String text) {
        return convert(text);
    }

    public String convert(String text) {
        if (text == null) return "";
        StringBuilder sb = new StringBuilder();
        for (char c : text.toCharArray()) {
            sb.append(initial(c));
        }
        return sb.toString().toUpperCase();
    }

    private char initial(char c) {
        // ASCII passes through here and convert upper-cases it afterwards, so "a1" becomes "A1".
        if (c < 0x80) return c;
        byte[] b = String.valueOf(c).getBytes(GB2312);
        // A character that encodes to fewer than two bytes, such as one GB2312 cannot encode, is
        // kept unchanged.
        if (b.length < 2) return c;
        int code = ((b[0] & 0xff) << 8) | (b[1] & 0xff);
        if (code < BLOCK_START[0] || code >= BLOCK_START[BLOCK_START.length - 1]) return '#';
        for (int i = 0; i < INITIALS.length; i++) {
            // Range i runs from BLOCK_START[i] up to, but not including, BLOCK_START[i + 1].
            // BLOCK_START has one entry more than INITIALS, so i + 1 stays in bounds.
            if (code >= BLOCK_START[i] && code < BLOCK_START[i + 1]) return INITIALS[i];
        }
        return '#';
    }
}
