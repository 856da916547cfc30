package listener;

import android.text.TextUtils;
import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.calnotec.loupan.hn.common.bean.HomeTopVO;
import com.calnotec.loupan.hn.home.fragment.NewHomeFragment;

import router.Router;

/**
 * NewHomeFragment's pull to refresh (type 1: rereads the stored city and reloads the home data)
 * and the tap on a recommended item (type 0).
 */
public class RefreshAndItemClickListener implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.OnItemClickListener {

    private final NewHomeFragment fragment;

    /**
     * type only names the role the instance is made for; each instance serves its own role.
     */
    public RefreshAndItemClickListener(NewHomeFragment fragment, int type) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        fragment.updateCityView();
        fragment.loadHomeData();
    }

    /**
     * "A" opens the article by its id, "P" the building, with the id as a String under "saleId".
     * Other types are ignored.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        HomeTopVO item = fragment.recommendAdapter.getItem(position);
        if (item == null || TextUtils.isEmpty(item.getType())) {
            return;
        }
        if ("A".equals(item.getType())) {
            Router.getInstance().build("/article/ArticleDetailActivity")
                    .withInt("articleId", (int) item.getId())
                    .navigate(fragment);
        } else if ("P".equals(item.getType())) {
            Router.getInstance().build("/buildings/BuildDetailActivity")
                    .withString("saleId", String.valueOf(item.getId()))
                    .navigate(fragment);
        }
    }
}
