/*
 * Shows a list of banner items as an image carousel and turns a tap on a slide into navigation to
 * a screen chosen from the item's link string. bindBanner installs an image adapter over the
 * bean's item list, sends clicks to onBannerClick, and attaches the fragment as the banner's
 * lifecycle owner along with an indicator and a page transformer. onBannerClick takes the tapped
 * item's link and passes it to openUrl, which picks one of three router destinations by the marker
 * text in the link.
 */
package app.banner;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.calnotec.loupan.hn.home.bean.BannerBean;
import com.calnotec.loupan.hn.home.bean.BannerItemBean;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.RectangleIndicator;
import com.youth.banner.transformer.ScaleInTransformer;

import com.bumptech.glide.Glide;
import router.Router;
import app.util.RoundedCornersTransform;

public class BannerHelper {

    /**
     * banner点击
     *
     * @param banner   Banner
     * @param data     数据
     * @param position 位置
     */
    public static void onBannerClick(Banner banner, BannerItemBean data, int position) {
        String url = data.getUrl();
        // The banner's own context is used for navigation, so callers need not pass an activity or
        // fragment.
        openUrl(url, banner.getContext());
    }

    /**
     * 加载banner数据
     *
     * @param banner    Banner
     * @param bannerBen BannerBean
     */
    public static void bindBanner(Fragment fragment, Banner<BannerItemBean, BannerImageAdapter<BannerItemBean>> banner,
                                  BannerBean bannerBen) {
        // The adapter is built over the list from getData, so the slides follow that list's order.
        banner.setAdapter(new BannerImageAdapter<BannerItemBean>(bannerBen.getData()) {

            @Override
            public void onBindView(BannerImageHolder holder, BannerItemBean data, int position, int size) {
                // FIT_XY stretches each picture to the slide bounds without keeping its aspect
                // ratio.
                holder.imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                // The image request is tied to the item view, and RoundedCornersTransform is given
                // a corner value of 4.
                Glide.with(holder.itemView)
                        .load(data.getPicture())
                        .transform(new RoundedCornersTransform(4))
                        .into(holder.imageView);
            }
        }).setOnBannerListener((data, position) -> onBannerClick(banner, (BannerItemBean) data, position));
        banner.addBannerLifecycleObserver(fragment)//添加生命周期观察者
                .setIndicator(new RectangleIndicator(fragment.getContext()))
                .setPageTransformer(new ScaleInTransformer());
    }

    /**
     * 跳转Url
     *
     * @param url     url
     * @param context Context
     */
    public static void openUrl(String url, Context context) {
        // A null or empty link does nothing, so items without a link can be tapped safely.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // Example: "estateDetail:saleId=12&from=banner" becomes "saleId=12&from=banner", is split
        // on '&', and "saleId=12" yields saleId "12". A link is only navigated when the remainder
        // contains '&'.
        if (url.contains("estateDetail:")) {
            url = url.substring(url.indexOf(":") + 1);
            if (url.contains("&")) {
                String[] params = url.split("&");
                for (String param : params) {
                    // The first parameter containing "saleId=" wins, and the return stops the
                    // loop.
                    if (param.contains("saleId=")) {
                        String saleId = param.substring(param.indexOf("=") + 1);
                        Router.getInstance().build("/buildings/BuildDetailActivity")
                                .withString("saleId", saleId)
                                .navigation(context);
                        return;
                    }
                }
            }
        } else if (url.contains("attractDetial:")) {
            // Example: "attractDetial:articleId=7" becomes "articleId=7", then "7", then the
            // integer 7. Integer.parseInt throws NumberFormatException if anything but digits
            // follows the '='.
            url = url.substring(url.indexOf(":") + 1);
            if (url.contains("articleId=")) {
                url = url.substring(url.indexOf("=") + 1);
                Router.getInstance().build("/article/ArticleDetailActivity")
                        .withBoolean("hasButton", false)
                        .withInt("articleId", Integer.parseInt(url))
                        .navigation(context);
            }
        } else {
            // Any other non-empty link opens in the web view with a fixed title.
            Router.getInstance().build("/common/WebViewActivity")
                    .withString("title", "楼盘动态详情")
                    .withString("url", url)
                    .navigation(context);
        }
    }

}
