package signutil;

import android.text.TextUtils;
import android.view.View;

import com.calnotec.loupan.hn.trade.bean.CulPdfBean;
import com.calnotec.loupan.hn.trade.bean.TagBean;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.drag.DragBean;

/**
 * The "tags" of a contract commit: where each signature or seal sits on its page.
 */
public class SignTagUtils {

    /**
     * The items as a JSON array of TagBean. Positions go from the page view to the page's signing
     * coordinates (pdfRatioWidth x pdfRatioHeight, origin at the bottom left, as the stored
     * positions are read back by SyriRio): posx/posy is the centre of the item, width/height its
     * shown size; posPage counts from 1.
     */
    public static String buildTags(Map<Integer, List<DragBean>> map, String signerId, Map<Integer, CulPdfBean> pageBeans) {
        List<TagBean> tags = new ArrayList<>();
        for (Map.Entry<Integer, List<DragBean>> page : map.entrySet()) {
            CulPdfBean pageBean = pageBeans.get(page.getKey());
            if (pageBean == null || pageBean.getParentWidth() == 0 || pageBean.getParentHeight() == 0) {
                continue;
            }
            float scaleX = pageBean.getPdfRatioWidth() / pageBean.getParentWidth();
            float scaleY = pageBean.getPdfRatioHeight() / pageBean.getParentHeight();
            for (DragBean item : page.getValue()) {
                View view = item.getDragView();
                float left = view != null ? view.getX() : item.getTranslationX();
                float top = view != null ? view.getY() : item.getTranslationY();
                float width = item.getDisplayWidth() != 0 ? item.getDisplayWidth() : view != null ? view.getWidth() : item.getWidth();
                float height = item.getDisplayHeight() != 0 ? item.getDisplayHeight() : view != null ? view.getHeight() : item.getHeight();

                TagBean tag = new TagBean();
                tag.setPosPage(String.valueOf(page.getKey() + 1));
                tag.setPosx((left + width / 2) * scaleX);
                tag.setPosy((pageBean.getParentHeight() - (top + height / 2)) * scaleY);
                tag.setWidth(width * scaleX);
                tag.setHeight(height * scaleY);
                tag.setSealData(item.getData());
                tag.setTerminal("android");
                if (!TextUtils.isEmpty(signerId) && TextUtils.isDigitsOnly(signerId)) {
                    tag.setSignerId(Integer.parseInt(signerId));
                }
                tags.add(tag);
            }
        }
        return new Gson().toJson(tags);
    }
}
