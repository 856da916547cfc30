/*
 * Helpers for ZSTBean lists and for turning sale-status codes into display text.
 */
package app.format;

import android.text.TextUtils;

import com.calnotec.loupan.hn.buildings.bean.ZSTBean;

import java.util.List;

public class ZstUtils {
    /**
     * The loop never breaks, so it returns the index of the last match, or -1 if nothing matches.
     */
    public static int indexOfByImgFile(List<ZSTBean> list, ZSTBean zstBean){
        int index=-1;
        for (int i = 0; i < list.size(); i++) {
            if (zstBean.getImgfile().equals(list.get(i).getImgfile())){
                index=i;
            }
        }
        return index;
    }

    public static String formatSaleStatus(String status){

        if (TextUtils.isEmpty(status)){
            return "暂无";
        }
        // Codes 1, 2 and 3 map to fixed labels. Any other non-empty code is returned unchanged.
        return "1".equals(status)?"在售":"2".equals(status)?"不可售":"3".equals(status)?"待开盘":String.valueOf(status);

    }
}
