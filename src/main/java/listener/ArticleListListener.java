/*
 * Stores the news list on the fragment, then either hides the news card or puts a new horizontal
 * list and adapter over that same list.
 */
package listener;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.calnotec.loupan.hn.common.bean.ArticleBean;
import com.calnotec.loupan.hn.common.bean.BaseEntity;
import com.calnotec.loupan.hn.home.adapter.GovInfoAdapter;
import com.calnotec.loupan.hn.home.fragment.NewHomeFragment;

import java.util.List;

import app.home.binding.HomeNewFragmentBinding;
import app.util.ApiCallback;

/**
 * NewHomeFragment's policy news: kept in the fragment's articles field and shown in a horizontal
 * list, or the card is hidden when there are none.
 */
public class ArticleListListener extends ApiCallback<BaseEntity<List<ArticleBean>>> {

    private final NewHomeFragment fragment;

    public ArticleListListener(NewHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(BaseEntity<List<ArticleBean>> entity) {
        // Assigned before the check, so a null or empty answer also replaces any list kept from an
        // earlier answer.
        fragment.articles = entity.getData();
        HomeNewFragmentBinding binding = (HomeNewFragmentBinding) fragment.binding;
        // Null and empty are treated alike: the whole card is hidden, not only the list inside it.
        if (fragment.articles == null || fragment.articles.isEmpty()) {
            binding.cvInfo.setVisibility(View.GONE);
        } else {
            binding.cvInfo.setVisibility(View.VISIBLE);
            // A new layout manager and adapter are set on every answer with items, so a refresh
            // replaces the old items instead of adding to them.
            binding.rvInfo.setLayoutManager(new LinearLayoutManager(fragment.getActivity(), LinearLayoutManager.HORIZONTAL, false));
            binding.rvInfo.setAdapter(new GovInfoAdapter(fragment.articles));
        }
    }
}
