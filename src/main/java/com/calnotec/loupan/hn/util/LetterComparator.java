package com.calnotec.loupan.hn.util;

import com.calnotec.loupan.hn.modle.bean.ContactModel;

import java.util.Comparator;

import pinyin.PinyinUtils;

/**
 * Orders places by the first letter of their name's pinyin, A to Z, with "#" (no letter) last.
 * The index is used when set, else it is worked out from the name. Equal letters keep their order.
 */
public class LetterComparator implements Comparator<ContactModel> {

    @Override
    public int compare(ContactModel o1, ContactModel o2) {
        String l1 = letterOf(o1);
        String l2 = letterOf(o2);
        if (l1.equals(l2)) {
            return 0;
        }
        if ("#".equals(l1)) {
            return 1;
        }
        if ("#".equals(l2)) {
            return -1;
        }
        return l1.compareTo(l2);
    }

    public static String letterOf(ContactModel model) {
        return model.getIndex() != null ? model.getIndex() : PinyinUtils.firstLetter(model.getName());
    }
}
