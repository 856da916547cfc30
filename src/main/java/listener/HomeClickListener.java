package listener;

import android.Manifest;
import android.view.View;

import com.calnotec.loupan.hn.home.fragment.NewHomeFragment;

import app.identity.PermissionChecker;
import router.Router;

/**
 * Clicks in NewHomeFragment's header, told apart by type: 0 the search box, 1 the city, 2 the scan
 * button (camera permission first, see NewHomeFragment_Permissions).
 */
public class HomeClickListener implements View.OnClickListener {

    private final NewHomeFragment fragment;
    private final int type;

    public HomeClickListener(NewHomeFragment fragment, int type) {
        this.fragment = fragment;
        this.type = type;
    }

    @Override
    public void onClick(View view) {
        switch (type) {
            case 0:
                Router.getInstance().build("/buildings/BuildSearchActivity").navigate(fragment);
                break;
            case 1:
                // The chosen city is stored by ChangeCityActivity; a pull to refresh shows it.
                Router.getInstance().build("/home/ChangeCityActivity").navigate(fragment);
                break;
            case 2:
                PermissionChecker.request(fragment, new String[]{Manifest.permission.CAMERA}, fragment.getChildFragmentManager());
                break;
            default:
                break;
        }
    }
}
