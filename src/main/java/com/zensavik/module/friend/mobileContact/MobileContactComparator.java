package com.zensavik.module.friend.mobileContact;

import java.util.Comparator;

/**
 * Orders contacts by sortLetter. "@" sorts before all others, "#" after all others, and the rest
 * by String.compareTo, so [#, B, @, A] becomes [@, A, B, #].
 */
public class MobileContactComparator implements Comparator<MobileContactBean> {
    @Override
    public int compare(MobileContactBean o1, MobileContactBean o2) {
        if (o1.sortLetter.equals(o2.sortLetter)) {
            return 0;
        } else if (o1.sortLetter.equals("@") || o2.sortLetter.equals("#")) {
            return -1;
        } else if (o1.sortLetter.equals("#") || o2.sortLetter.equals("@")) {
            return 1;
        } else {
            return o1.sortLetter.compareTo(o2.sortLetter);
        }
    }
}
