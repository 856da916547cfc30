/*
 * Connects a custom tab strip to a ViewPager so each fragment becomes a page under a titled tab,
 * and restyles tab titles as they are selected and unselected. A builder collects host, context,
 * views and lists, the constructor copies them, and setup does the wiring. setup can run again on
 * the same object, since it clears old tabs and removes the page-change and tab-selected listeners
 * it added before adding new ones. The host type picks the fragment manager behind the pages, and
 * settled page positions go to an optional PageSelectListener.
 */
package app.identity;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.StyleRes;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.calnotec.loupan.hn.common.R;
import com.calnotec.loupan.hn.common.views.CustomTabLayout;

import java.util.List;

import app.pager.TabPagerAdapter;

public class TabPagerLayout<T> {

    /**
     * Expected to be a Fragment or FragmentActivity; for any other type the adapter stays null and
     * setAdapter receives null.
     */
    public T host;

    public CustomTabLayout tabLayout;

    public ViewPager viewPager;

    public List<String> titles;

    public List<Fragment> fragments;
    public PageSelectListener pageListener;
    /**
     * 0 means use the default tab_title_text layout for tab views.
     */
    @LayoutRes
    public int tabLayoutRes;

    /**
     * 0 means look the title up under android.R.id.text1.
     */
    @IdRes
    public int textViewRes;
    /**
     * 0 falls back to TabLayoutTextSelected; the unselected style falls back to
     * TabLayoutTextUnSelected.
     */
    @StyleRes
    public int selectedStyleRes;
    @StyleRes
    public int unselectedStyleRes;
    public Context context;

    /**
     * Kept so a later setup can remove exactly the listener it added earlier.
     */
    private ViewPager.OnPageChangeListener pageChangeListener;

    private TabLayout.OnTabSelectedListener tabSelectedListener;

    /**
     * 设置TabLayout
     */
    public void setup() {
        // titles and fragments are dereferenced here, so they must be set before setup; an empty
        // list in either makes setup return without wiring.
        if (tabLayout == null || viewPager == null || titles.isEmpty() || fragments.isEmpty()) {
            return;
        }

        // Clears tabs left by an earlier setup so titles are not added twice.
        if (tabLayout.getTabCount() > 0) {
            tabLayout.removeAllTabs();
        }

        for (int i = 0; i < titles.size(); i++) {
            tabLayout.addTab(tabLayout.newTab().setText(titles.get(i)));
        }

        TabPagerAdapter adapter = null;
        // A Fragment host uses its child fragment manager, so the pages are nested inside that
        // fragment.
        if (host instanceof Fragment) {
            adapter = new TabPagerAdapter(((Fragment) host).getChildFragmentManager(), fragments, titles);
        } else if (host instanceof FragmentActivity) {
            adapter = new TabPagerAdapter(((FragmentActivity) host).getSupportFragmentManager(), fragments, titles);
        }

        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);

        // The first tab starts selected, so its style is set by hand. This uses the same layout,
        // id and style fallbacks as the tab listener below.
        if (tabLayout != null && tabLayout.getTabCount() > 0) {
            TabLayout.Tab tab = tabLayout.getTabAt(0);
            // Each tab's custom view is inflated once and reused by later style changes.
            if (tab.getCustomView() == null) {
                tab.setCustomView(tabLayoutRes == 0 ? R.layout.tab_title_text : tabLayoutRes);
            }
            TextView titleText = tab.getCustomView().findViewById(textViewRes == 0 ? android.R.id.text1 : textViewRes);
            titleText.setTextAppearance(context, selectedStyleRes == 0 ? R.style.TabLayoutTextSelected : selectedStyleRes);
        }

        // Keeps the tabs in step with paging, moves the custom indicator with the scroll offset,
        // and reports the settled page through onPageSelected.
        if (pageChangeListener != null) {
            viewPager.removeOnPageChangeListener(pageChangeListener);
        }
        pageChangeListener = new TabLayout.TabLayoutOnPageChangeListener(tabLayout) {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);

                // Example: halfway from page 1 to page 2 gives position 1 and offset 0.5, so the
                // custom indicator sits midway between those tabs.
                tabLayout.setIndicatorPositionFromTabPosition(position, positionOffset, false);
            }

            @Override
            public void onPageSelected(int position) {
                // The super call keeps tab selection in step with the pager before the caller's
                // listener is told.
                super.onPageSelected(position);
                if (pageListener != null) {
                    pageListener.onPageSelected(position);
                }
            }
        };
        viewPager.addOnPageChangeListener(pageChangeListener);

        if (tabSelectedListener != null) {
            tabLayout.removeOnTabSelectedListener(tabSelectedListener);
        }
        // Selecting and unselecting apply the selected or unselected style to the same title view,
        // with the same fallbacks as the first tab.
        tabSelectedListener = new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab.getCustomView() == null) {
                    tab.setCustomView(tabLayoutRes == 0 ? R.layout.tab_title_text : tabLayoutRes);
                }
                TextView titleText = tab.getCustomView().findViewById(textViewRes == 0 ? android.R.id.text1 : textViewRes);
                titleText.setTextAppearance(context, selectedStyleRes == 0 ? R.style.TabLayoutTextSelected : selectedStyleRes);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (tab.getCustomView() == null) {
                    tab.setCustomView(tabLayoutRes == 0 ? R.layout.tab_title_text : tabLayoutRes);
                }
                TextView titleText = tab.getCustomView().findViewById(textViewRes == 0 ? android.R.id.text1 : textViewRes);
                titleText.setTextAppearance(context, unselectedStyleRes == 0 ? R.style.TabLayoutTextUnSelected : unselectedStyleRes);
            }

            // Tapping the current tab again leaves its style as it is.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        };
        tabLayout.addOnTabSelectedListener(tabSelectedListener);

        // Every setup returns the pager to the first page.
        viewPager.setCurrentItem(0);
    }

    public interface PageSelectListener {
        void onPageSelected(int position);
    }

    /**
     * The constructor only copies values; setup must be called after build before tabs or pages
     * appear.
     */
    public TabPagerLayout(TabPagerBuilder<T> builder) {
        // The host is whatever was passed to the builder.
        this.host = builder.getHost();
        this.tabLayout = builder.getTabLayout();
        this.viewPager = builder.getViewPager();
        this.titles = builder.getTitles();
        this.fragments = builder.getFragments();
        this.tabLayoutRes = builder.getTabLayoutRes();
        this.textViewRes = builder.getTextViewRes();
        this.selectedStyleRes = builder.getSelectedStyleRes();
        this.unselectedStyleRes = builder.getUnselectedStyleRes();
        this.pageListener = builder.getPageListener();
        this.context = builder.getContext();
    }

    /**
     * The constructor takes host and context; setters exist only for tabLayout, viewPager, titles
     * and fragments. Resource ids and pageListener are set through the public fields, and left
     * unset they stay 0 or null, so defaults apply and no page events are reported.
     */
    public static class TabPagerBuilder<T> {

        public T host;

        public CustomTabLayout tabLayout;

        public ViewPager viewPager;

        public List<String> titles;

        public List<Fragment> fragments;

        public PageSelectListener pageListener;
        @LayoutRes
        public int tabLayoutRes;

        @IdRes
        public int textViewRes;
        @StyleRes
        public int selectedStyleRes;
        @StyleRes
        public int unselectedStyleRes;

        public Context context;

        public TabPagerBuilder(T host, Context context) {
            this.host = host;
            this.context = context;
        }

        public T getHost() {
            return host;
        }

        public CustomTabLayout getTabLayout() {
            return tabLayout;
        }

        public Context getContext() {
            return context;
        }

        public ViewPager getViewPager() {
            return viewPager;
        }

        public List getTitles() {
            return titles;
        }

        public List getFragments() {
            return fragments;
        }

        public int getTabLayoutRes() {
            return tabLayoutRes;
        }

        public int getTextViewRes() {
            return textViewRes;
        }

        public int getSelectedStyleRes() {
            return selectedStyleRes;
        }

        public int getUnselectedStyleRes() {
            return unselectedStyleRes;
        }

        public PageSelectListener getPageListener() {
            return pageListener;
        }

        public TabPagerBuilder<T> setTabLayout(CustomTabLayout tabLayout) {
            this.tabLayout = tabLayout;
            return this;
        }

        public TabPagerBuilder<T> setViewPager(ViewPager viewPager) {
            this.viewPager = viewPager;
            return this;
        }

        public TabPagerBuilder<T> setTitles(List<String> titles) {
            this.titles = titles;
            return this;
        }

        public TabPagerBuilder<T> setFragments(List<Fragment> fragments) {
            this.fragments = fragments;
            return this;
        }

        /**
         * Building does not call setup, so the caller decides when the wiring happens.
         */
        public TabPagerLayout<T> build() {
            return new TabPagerLayout<>(this);
        }
    }

}
