/*
 * Orders AreaBean items by their index string: "@" sorts before everything else, "#" sorts after
 * everything else, and all other indexes compare lexicographically.
 */
package app.util;

import com.calnotec.loupan.hn.common.bean.AreaBean;

import java.util.Comparator;

public class AreaIndexComparator implements Comparator<AreaBean> {
    @Override
    public int compare(AreaBean bean1, AreaBean bean2) {
        if (bean1.getIndex().equals(bean2.getIndex())) {
            return 0;

        } else if (bean1.getIndex().equals("@") || bean2.getIndex().equals("#")) {
            return -1;

        } else if (bean1.getIndex().equals("#") || bean2.getIndex().equals("@")) {
            return 1;

        } else {
            return bean1.getIndex().compareTo(bean2.getIndex());

        }
    }
}
