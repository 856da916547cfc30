/*
 * Connects the details activity's fields to the views of its layout, and later detaches them. bind
 * works through a fixed list of view IDs. For each ID it fetches the view from source through the
 * finder, casts it to the field's declared type and stores it on target. For IDs that also carry a
 * click binding, it then attaches a debounced listener that forwards to the activity's single
 * onClick(View). unbind sets every one of those fields back to null, so bind has to run before the
 * activity reads any of them, and nothing may use them after unbind.
 */
package com.calnotec.loupan.hn.ui.activity.recognition;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calnotec.loupan.hn.R;

/**
 * The type parameter is the activity or a subclass of it, so the assignments below can write its
 * package-private fields directly. That works only because the binder sits in the same package as
 * the activity.
 */
public class RecognitionDetailsActivity$$ViewBinder<T extends com.calnotec.loupan.hn.ui.activity.recognition.RecognitionDetailsActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required. A layout lacking any of these IDs makes findRequiredView fail during
   * bind instead of leaving a null field. The string argument names the field, and the handler
   * where there is one, in that failure message.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each castView call converts it to the type of the
    // field being assigned, so a view whose class doesn't match its field fails here rather than
    // at first use.
    View view;
    view = finder.findRequiredView(source, R.id.videoView, "field 'videoView'");
    target.videoView = finder.castView(view, R.id.videoView, "field 'videoView'");
    view = finder.findRequiredView(source, R.id.iv_video_cover, "field 'ivVideoCover'");
    target.ivVideoCover = finder.castView(view, R.id.iv_video_cover, "field 'ivVideoCover'");
    view = finder.findRequiredView(source, R.id.iv_play, "field 'ivPlay'");
    target.ivPlay = finder.castView(view, R.id.iv_play, "field 'ivPlay'");
    view = finder.findRequiredView(source, R.id.rl_cover, "field 'rlCover'");
    target.rlCover = finder.castView(view, R.id.rl_cover, "field 'rlCover'");
    view = finder.findRequiredView(source, R.id.rl_video, "field 'rlVideo'");
    target.rlVideo = finder.castView(view, R.id.rl_video, "field 'rlVideo'");
    view = finder.findRequiredView(source, R.id.convenientBanner, "field 'convenientBanner'");
    target.convenientBanner = finder.castView(view, R.id.convenientBanner, "field 'convenientBanner'");
    view = finder.findRequiredView(source, R.id.tv_video, "field 'tvVideo'");
    target.tvVideo = finder.castView(view, R.id.tv_video, "field 'tvVideo'");
    view = finder.findRequiredView(source, R.id.tv_picture, "field 'tvPicture'");
    target.tvPicture = finder.castView(view, R.id.tv_picture, "field 'tvPicture'");
    // A view that has both a field and a click binding is looked up once. The same instance is
    // stored in the field and then given its listener.
    view = finder.findRequiredView(source, R.id.tv_picture_number, "field 'tvPictureNumber' and method 'onClick'");
    target.tvPictureNumber = finder.castView(view, R.id.tv_picture_number, "field 'tvPictureNumber'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // DebouncingOnClickListener ignores clicks on any bound view that arrive before the
        // re-enable step posted by the previous click has run, so a quick double tap reaches
        // onClick once. Every click binding in this method goes to the same onClick, which tells
        // the views apart by getId().
        target.onClick(p0);
      }
    });
    // This image and rl_title_back further down are the two back controls; onClick finishes the
    // activity for either of them.
    view = finder.findRequiredView(source, R.id.iv_back_title, "field 'ivBackTitle' and method 'onClick'");
    target.ivBackTitle = finder.castView(view, R.id.iv_back_title, "field 'ivBackTitle'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_house_title, "field 'tvHouseTitle'");
    target.tvHouseTitle = finder.castView(view, R.id.tv_house_title, "field 'tvHouseTitle'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.tv_start_date, "field 'tvStartDate'");
    target.tvStartDate = finder.castView(view, R.id.tv_start_date, "field 'tvStartDate'");
    view = finder.findRequiredView(source, R.id.tv_status, "field 'tvStatus'");
    target.tvStatus = finder.castView(view, R.id.tv_status, "field 'tvStatus'");
    view = finder.findRequiredView(source, R.id.tv_adress, "field 'tvAdress' and method 'onClick'");
    target.tvAdress = finder.castView(view, R.id.tv_adress, "field 'tvAdress'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_more, "field 'tvMore' and method 'onClick'");
    target.tvMore = finder.castView(view, R.id.tv_more, "field 'tvMore'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_house_type, "field 'tvHouseType' and method 'onClick'");
    target.tvHouseType = finder.castView(view, R.id.tv_house_type, "field 'tvHouseType'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.tv_building, "field 'tvBuilding' and method 'onClick'");
    target.tvBuilding = finder.castView(view, R.id.tv_building, "field 'tvBuilding'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_building, "field 'ivBuilding'");
    target.ivBuilding = finder.castView(view, R.id.iv_building, "field 'ivBuilding'");
    view = finder.findRequiredView(source, R.id.tv_location, "field 'tvLocation' and method 'onClick'");
    target.tvLocation = finder.castView(view, R.id.tv_location, "field 'tvLocation'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The map view is only stored here. The activity forwards its own resume, pause and destroy
    // events to it.
    view = finder.findRequiredView(source, R.id.mMapView, "field 'mMapView'");
    target.mMapView = finder.castView(view, R.id.mMapView, "field 'mMapView'");
    view = finder.findRequiredView(source, R.id.tv_recommend, "field 'tvRecommend'");
    target.tvRecommend = finder.castView(view, R.id.tv_recommend, "field 'tvRecommend'");
    view = finder.findRequiredView(source, R.id.recyclerView_recommend, "field 'recyclerViewRecommend'");
    target.recyclerViewRecommend = finder.castView(view, R.id.recyclerView_recommend, "field 'recyclerViewRecommend'");
    view = finder.findRequiredView(source, R.id.tv_about, "field 'tvAbout' and method 'onClick'");
    target.tvAbout = finder.castView(view, R.id.tv_about, "field 'tvAbout'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_attention, "field 'llAttention' and method 'onClick'");
    target.llAttention = finder.castView(view, R.id.ll_attention, "field 'llAttention'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_telephone, "field 'tvTelephone' and method 'onClick'");
    target.tvTelephone = finder.castView(view, R.id.tv_telephone, "field 'tvTelephone'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_contact, "field 'tvContact' and method 'onClick'");
    target.tvContact = finder.castView(view, R.id.tv_contact, "field 'tvContact'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.scrollable, "field 'scrollable'");
    target.scrollable = finder.castView(view, R.id.scrollable, "field 'scrollable'");
    view = finder.findRequiredView(source, R.id.head, "field 'head'");
    target.head = finder.castView(view, R.id.head, "field 'head'");
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    view = finder.findRequiredView(source, R.id.tv_back, "field 'tvBack'");
    target.tvBack = finder.castView(view, R.id.tv_back, "field 'tvBack'");
    view = finder.findRequiredView(source, R.id.rl_title_back, "field 'rlTitleBack' and method 'onClick'");
    target.rlTitleBack = finder.castView(view, R.id.rl_title_back, "field 'rlTitleBack'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_title_right, "field 'tvTitleRight'");
    target.tvTitleRight = finder.castView(view, R.id.tv_title_right, "field 'tvTitleRight'");
    view = finder.findRequiredView(source, R.id.iv_title_right, "field 'ivTitleRight'");
    target.ivTitleRight = finder.castView(view, R.id.iv_title_right, "field 'ivTitleRight'");
    view = finder.findRequiredView(source, R.id.rl_title_right, "field 'rlTitleRight'");
    target.rlTitleRight = finder.castView(view, R.id.rl_title_right, "field 'rlTitleRight'");
    view = finder.findRequiredView(source, R.id.rl_titles, "field 'rlTitles'");
    target.rlTitles = finder.castView(view, R.id.rl_titles, "field 'rlTitles'");
    // layoutTitle is the floating title bar that the activity hides or shows as the page scrolls.
    view = finder.findRequiredView(source, R.id.layout_title, "field 'layoutTitle'");
    target.layoutTitle = finder.castView(view, R.id.layout_title, "field 'layoutTitle'");
    view = finder.findRequiredView(source, R.id.iv_attention, "field 'ivAttention'");
    target.ivAttention = finder.castView(view, R.id.iv_attention, "field 'ivAttention'");
    view = finder.findRequiredView(source, R.id.tv_attention, "field 'tvAttention'");
    target.tvAttention = finder.castView(view, R.id.tv_attention, "field 'tvAttention'");
    view = finder.findRequiredView(source, R.id.tv_introduce, "field 'tvIntroduce'");
    target.tvIntroduce = finder.castView(view, R.id.tv_introduce, "field 'tvIntroduce'");
    view = finder.findRequiredView(source, R.id.layout_recognition_details, "field 'layoutRecognitionDetails'");
    target.layoutRecognitionDetails = finder.castView(view, R.id.layout_recognition_details, "field 'layoutRecognitionDetails'");
    view = finder.findRequiredView(source, R.id.tv_nearby, "field 'tvNearby'");
    target.tvNearby = finder.castView(view, R.id.tv_nearby, "field 'tvNearby'");
    view = finder.findRequiredView(source, R.id.recyclerView_nearby, "field 'recyclerViewNearby'");
    target.recyclerViewNearby = finder.castView(view, R.id.recyclerView_nearby, "field 'recyclerViewNearby'");
    // layout_empty is declared as a plain View, so it is assigned as found, without a castView
    // step. It is the retry surface the activity shows when loading fails.
    view = finder.findRequiredView(source, R.id.layout_empty, "field 'layout_empty' and method 'onClick'");
    target.layout_empty = view;
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears each field set by bind, in the same order, so the activity stops holding the views.
   * Listeners attached during bind are not removed here; they stay on the views themselves.
   */
  @Override
  public void unbind(T target) {
    target.videoView = null;
    target.ivVideoCover = null;
    target.ivPlay = null;
    target.rlCover = null;
    target.rlVideo = null;
    target.convenientBanner = null;
    target.tvVideo = null;
    target.tvPicture = null;
    target.tvPictureNumber = null;
    target.ivBackTitle = null;
    target.tvHouseTitle = null;
    target.tvPrice = null;
    target.tvStartDate = null;
    target.tvStatus = null;
    target.tvAdress = null;
    target.tvMore = null;
    target.tvHouseType = null;
    target.recyclerView = null;
    target.tvBuilding = null;
    target.ivBuilding = null;
    target.tvLocation = null;
    target.mMapView = null;
    target.tvRecommend = null;
    target.recyclerViewRecommend = null;
    target.tvAbout = null;
    target.llAttention = null;
    target.tvTelephone = null;
    target.tvContact = null;
    target.scrollable = null;
    target.head = null;
    target.ivBack = null;
    target.tvBack = null;
    target.rlTitleBack = null;
    target.tvTitle = null;
    target.tvTitleRight = null;
    target.ivTitleRight = null;
    target.rlTitleRight = null;
    target.rlTitles = null;
    target.layoutTitle = null;
    target.ivAttention = null;
    target.tvAttention = null;
    target.tvIntroduce = null;
    target.layoutRecognitionDetails = null;
    target.tvNearby = null;
    target.recyclerViewNearby = null;
    target.layout_empty = null;
  }
}
