package pinyin;

import android.icu.text.Transliterator;

/**
 * Pinyin helpers for indexing names by letter.
 */
public class PinyinUtils {

    /**
     * The upper-case first letter of the text's pinyin, e.g. "长沙" gives "C"; "#" when it does not
     * start with a letter (or is null or empty).
     */
    public static String firstLetter(String text) {
        String latin = Transliterator.getInstance("Han-Latin; Latin-ASCII").transliterate(text == null ? "" : text).trim();
        char first = latin.isEmpty() ? '#' : Character.toUpperCase(latin.charAt(0));
        return first >= 'A' && first <= 'Z' ? String.valueOf(first) : "#";
    }
}
