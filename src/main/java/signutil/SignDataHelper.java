package signutil;

import com.calnotec.loupan.hn.trade.bean.CulPdfBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import app.drag.DragBean;
import syririo.SyriRio;

/**
 * Gathers what was signed on the pages of the signing screen.
 */
public class SignDataHelper {

    /**
     * The signed items (those with a signature or seal image) of every shown page, by page index;
     * pages not shown yet and pages without a signed item are left out. Empty when nothing was
     * signed.
     */
    public static Map<Integer, List<DragBean>> collect(Map<Integer, CulPdfBean> pageBeans) {
        Map<Integer, List<DragBean>> signed = new TreeMap<>();
        Map<Integer, List<DragBean>> pages = SyriRio.getInstance().getPageMap();
        if (pages == null) {
            return signed;
        }
        for (Map.Entry<Integer, List<DragBean>> page : pages.entrySet()) {
            if (!pageBeans.containsKey(page.getKey()) || page.getValue() == null) {
                continue;
            }
            List<DragBean> items = new ArrayList<>();
            for (DragBean item : page.getValue()) {
                if (item.isSigned()) {
                    items.add(item);
                }
            }
            if (!items.isEmpty()) {
                signed.put(page.getKey(), items);
            }
        }
        return signed;
    }
}
