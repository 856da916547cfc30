/*
 * Binds the activity_vote_detail_other layout to typed fields for a form-like vote screen: a
 * toolbar, text views for name, dates, times and notes, an editable feedback field, a vote
 * RecyclerView and a submit container. inflate builds the tree and passes it to bind. bind looks
 * up twenty child IDs in a fixed order and, if any is absent, throws with the first missing ID's
 * name. Three of the looked-up views, dateTitle, overImg and scrollable, are passed to the
 * constructor but kept in no field; the layout must still contain them.
 */
package others.layout;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnotec.loupan.hn.common.views.CommonToolbar;
import com.calnotec.loupan.others.R;

public final class VoteDetailOtherBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final RelativeLayout about;

  /**
   * Filled from the XML ID commonToolbar, so the field name differs from the layout ID.
   */
  @NonNull
  public final CommonToolbar toolbar;

  @NonNull
  public final TextView date;

  /**
   * Filled from the XML ID dateLL.
   */
  @NonNull
  public final LinearLayout dateLayout;

  /**
   * The only editable input in this binding, for text the user types.
   */
  @NonNull
  public final EditText feedback;

  @NonNull
  public final TextView info;

  /**
   * Filled from the XML ID llVoteInfo.
   */
  @NonNull
  public final LinearLayout voteInfoLayout;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView note;

  /**
   * Filled from the XML ID rvVote.
   */
  @NonNull
  public final RecyclerView voteRecyclerView;

  @NonNull
  public final TextView start;

  /**
   * Filled from the XML ID start_content; underscore IDs map to camelCase field names here and in
   * the two time fields below.
   */
  @NonNull
  public final TextView startContent;

  @NonNull
  public final TextView startTime;

  /**
   * A LinearLayout rather than a Button, so a click handler would be set on this container.
   */
  @NonNull
  public final LinearLayout submit;

  @NonNull
  public final TextView voteEndTime;

  @NonNull
  public final TextView voteStartTime;

  /**
   * The constructor receives every view bind found, in the order of the lookups, and stores
   * seventeen of them in fields alongside the root.
   */
  public VoteDetailOtherBinding(@NonNull LinearLayout root, @NonNull RelativeLayout about,
      @NonNull CommonToolbar toolbar, @NonNull TextView date, @NonNull LinearLayout dateLayout,
      @NonNull TextView dateTitle, @NonNull EditText feedback, @NonNull TextView info,
      @NonNull LinearLayout voteInfoLayout, @NonNull TextView name, @NonNull TextView note,
      @NonNull ImageView overImg, @NonNull RecyclerView voteRecyclerView,
      @NonNull NestedScrollView scrollable, @NonNull TextView start,
      @NonNull TextView startContent, @NonNull TextView startTime, @NonNull LinearLayout submit,
      @NonNull TextView voteEndTime, @NonNull TextView voteStartTime) {
    this.root = root;
    this.about = about;
    this.toolbar = toolbar;
    this.date = date;
    this.dateLayout = dateLayout;
    this.feedback = feedback;
    this.info = info;
    this.voteInfoLayout = voteInfoLayout;
    this.name = name;
    this.note = note;
    this.voteRecyclerView = voteRecyclerView;
    this.start = start;
    this.startContent = startContent;
    this.startTime = startTime;
    this.submit = submit;
    this.voteEndTime = voteEndTime;
    this.voteStartTime = voteStartTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static VoteDetailOtherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VoteDetailOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is this layout's root; addView attaches it
    // afterwards, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_vote_detail_other, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VoteDetailOtherBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks out of this labeled block with id still set to the failing ID, so
    // only the first missing view in this order is reported.
    missingId: {
      id = R.id.about;
      RelativeLayout about = ViewBindings.findChildViewById(rootView, id);
      if (about == null) {
        break missingId;
      }

      id = R.id.commonToolbar;
      CommonToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.dateLL;
      LinearLayout dateLayout = ViewBindings.findChildViewById(rootView, id);
      if (dateLayout == null) {
        break missingId;
      }

      id = R.id.dateTitle;
      TextView dateTitle = ViewBindings.findChildViewById(rootView, id);
      if (dateTitle == null) {
        break missingId;
      }

      id = R.id.feedback;
      EditText feedback = ViewBindings.findChildViewById(rootView, id);
      if (feedback == null) {
        break missingId;
      }

      id = R.id.info;
      TextView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.llVoteInfo;
      LinearLayout voteInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (voteInfoLayout == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.note;
      TextView note = ViewBindings.findChildViewById(rootView, id);
      if (note == null) {
        break missingId;
      }

      id = R.id.overImg;
      ImageView overImg = ViewBindings.findChildViewById(rootView, id);
      if (overImg == null) {
        break missingId;
      }

      id = R.id.rvVote;
      RecyclerView voteRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (voteRecyclerView == null) {
        break missingId;
      }

      id = R.id.scrollable;
      NestedScrollView scrollable = ViewBindings.findChildViewById(rootView, id);
      if (scrollable == null) {
        break missingId;
      }

      id = R.id.start;
      TextView start = ViewBindings.findChildViewById(rootView, id);
      if (start == null) {
        break missingId;
      }

      id = R.id.start_content;
      TextView startContent = ViewBindings.findChildViewById(rootView, id);
      if (startContent == null) {
        break missingId;
      }

      id = R.id.start_time;
      TextView startTime = ViewBindings.findChildViewById(rootView, id);
      if (startTime == null) {
        break missingId;
      }

      id = R.id.submit;
      LinearLayout submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.vote_end_time;
      TextView voteEndTime = ViewBindings.findChildViewById(rootView, id);
      if (voteEndTime == null) {
        break missingId;
      }

      id = R.id.vote_start_time;
      TextView voteStartTime = ViewBindings.findChildViewById(rootView, id);
      if (voteStartTime == null) {
        break missingId;
      }

      // The cast requires the top element to be a LinearLayout; the argument order must match the
      // constructor's parameter list exactly, since several neighbours share the TextView type.
      return new VoteDetailOtherBinding((LinearLayout) rootView, about, toolbar, date, dateLayout,
          dateTitle, feedback, info, voteInfoLayout, name, note, overImg, voteRecyclerView,
          scrollable, start, startContent, startTime, submit, voteEndTime, voteStartTime);
    }
    // getResourceName turns the integer ID into a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
