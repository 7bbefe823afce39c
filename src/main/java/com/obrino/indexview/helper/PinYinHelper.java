/*
 * Converts text to lowercase pinyin one character at a time, and checks whether a string contains
 * only ASCII letters.
 */
package com.obrino.indexview.helper;

import com.github.promeg.pinyinhelper.Pinyin;

import java.util.regex.Pattern;

public class PinYinHelper {
    private static final String PATTERN_LETTER = "^[a-zA-Z]+$";

    public static String getPingYin(String inputString) {
        char[] input = inputString.trim().toCharArray();
        String output = "";
        for (int i = 0; i < input.length; i++) {
            // Each character's result is appended with no separator.
            output += Pinyin.toPinyin(input[i]);
        }
        return output.toLowerCase();
    }
    /**
     * An empty string fails, because the pattern needs at least one letter.
     */
    public static boolean isLetter(String target) {
        return Pattern.matches(PATTERN_LETTER, target);
    }
}
