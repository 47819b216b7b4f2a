package com.zensavik.util;

import android.icu.text.Transliterator;
import android.text.TextUtils;

public class PinyinSortUtil {

    private static Transliterator mTransliterator;

    /**
     * The upper-case initial of the name's pinyin (of its first letter for Latin names), or "#"
     * when it does not start with a letter.
     */
    public static String isLetters(String name) {
        if (TextUtils.isEmpty(name)) {
            return "#";
        }
        String first = name.substring(0, 1);
        if (!first.matches("[A-Za-z]")) {
            if (mTransliterator == null) {
                mTransliterator = Transliterator.getInstance("Han-Latin; Latin-ASCII");
            }
            first = mTransliterator.transliterate(first);
            first = first.isEmpty() ? first : first.substring(0, 1);
        }
        first = first.toUpperCase();
        return first.matches("[A-Z]") ? first : "#";
    }
}
