/*
 * Turns the service config answer into the home grid, setting a new layout manager and adapter
 * each time a non-empty list arrives.
 */
package listener;

import androidx.recyclerview.widget.GridLayoutManager;

import com.calnotec.loupan.hn.common.bean.BaseEntity;
import com.calnotec.loupan.hn.home.bean.HomeConfigs;
import com.calnotec.loupan.hn.home.fragment.NewHomeFragment;

import java.util.List;

import app.home.HomeConfigAdapter;
import app.home.binding.HomeNewFragmentBinding;
import app.util.ApiCallback;

/**
 * NewHomeFragment's service grid: at most two columns, one when there is one entry. An empty list
 * leaves the grid as it was.
 */
public class HomeInfoListener extends ApiCallback<BaseEntity<List<HomeConfigs>>> {

    private final NewHomeFragment fragment;

    public HomeInfoListener(NewHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(BaseEntity<List<HomeConfigs>> entity) {
        List<HomeConfigs> configs = entity.getData();
        // Returning early keeps a grid built from an earlier answer instead of clearing it.
        if (configs == null || configs.isEmpty()) {
            return;
        }
        HomeNewFragmentBinding binding = (HomeNewFragmentBinding) fragment.binding;
        // The span count is the smaller of the list size and 2: one entry gives 1 column, and five
        // entries give 2 columns over three rows.
        binding.rvFunction.setLayoutManager(new GridLayoutManager(fragment.getActivity(), Math.min(configs.size(), 2)));
        binding.rvFunction.setAdapter(new HomeConfigAdapter(configs));
    }
}
