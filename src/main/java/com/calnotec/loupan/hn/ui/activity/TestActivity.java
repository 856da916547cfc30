/*
 * Places draggable signature-area boxes on a container wherever the user taps it. onCreate
 * inflates the layout and calls test, which registers a tap listener on the DragParent so that
 * each tap builds a new DragView at the tap point through setDragParent. Each box has a delete
 * button that removes it from the same parent, and a move listener that copies the box's final
 * position into the QueryContractPosBean held as its tag, if one is there. The dragParent field is
 * shared by the listener setup and every later add and remove, so it must be assigned before any
 * tap arrives.
 */
package com.calnotec.loupan.hn.ui.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import cn.jiguang.analytics.android.api.aop.JACActAx;
import cn.jiguang.analytics.android.api.aop.JMMIAgent;

import com.calnotec.loupan.hn.R;
import com.calnotec.loupan.hn.modle.shbean.QueryContractPosBean;
import com.calnotec.loupan.hn.ui.view.DragParent;
import com.calnotec.loupan.hn.ui.view.DragView;

public class TestActivity extends JACActAx {
    DragParent dragParent;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This layout must contain list_item_viewgroup, because test looks it up straight after,
        // so setContentView has to run first.
        setContentView(R.layout.activity_elec_sign_pdf_page_item);
        test();
    }

    /**
     * Same tap-to-place wiring as test and setDragParent, but it makes 100 by 100 boxes and logs
     * taps, clicks, moves and the child count instead of updating any bean.
     */
    private void initdata() {
        dragParent = (DragParent) findViewById(R.id.list_item_viewgroup);

        dragParent.setOnDragParentClickListener(new DragParent.DragParentOnClickLinstener() {
            @Override
            public void onClick(View view, float dropX, float dropY) {
                Log.e("tw33", "width=" + view.getPivotX() + " height==" + view.getPivotY());
                DragView dragView = new DragView(TestActivity.this, 0);
                TextView elecSignNoteTv = dragView.findViewById(R.id.elec_sign_note_tv);
                ImageView elecSignDeleteBtn = dragView.findViewById(R.id.elec_sign_delete_btn);
                TextView elecSignBgTv = dragView.findViewById(R.id.elec_sign_bg_tv);
                ImageView elecSignImageview = dragView.findViewById(R.id.elec_sign_imageview);
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                layoutParams.width = 100;
                layoutParams.height = 100;
                dragView.setLayoutParams(layoutParams);
                // The DragView keeps its own size values next to the layout params, so both are
                // set from the same numbers to keep them in step.
                dragView.setmHeight(layoutParams.height);
                dragView.setmWidth(layoutParams.width);
                // Translation shifts the box from its layout position by the tap coordinates, so a
                // tap at (300, 450) offsets the box by 300 and 450 pixels.
                dragView.setTranslationX(dropX);
                dragView.setTranslationY(dropY);
                elecSignBgTv.setBackgroundResource(R.mipmap.icon_elec_sign_area_bg);
                dragView.setOnDragViewClickLinstener(new DragView.DragViewOnClickLinstener() {
                    @Override
                    public void onClick(View view) {
                        JMMIAgent.onClick(this, view);
                        Log.e("tw33", "11111");
                    }
                });
                dragView.setOnDragViewOnMoveLinstener(new DragView.DragViewOnMoveLinstener() {
                    @Override
                    public void onMoveFinish(View view, float lastLeftX, float lastRightY) {
                        Log.e("tw33", "2222pdfCenterX=" + lastLeftX + "pdfCenterY==" + lastRightY);
                    }
                });
                dragParent.addView(dragView);
                Log.e("tw33", "dragParent.size==" + dragParent.getChildCount());
                elecSignDeleteBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        JMMIAgent.onClick(this, v);
                        // The listener captures this box's own dragView, so each delete button
                        // removes only the box it belongs to.
                        dragParent.removeView(dragView);
                    }
                });

            }
        });

    }

    private void test() {
        dragParent = findViewById(R.id.list_item_viewgroup);
        // Every tap on the parent adds one more box; repeated taps stack boxes rather than moving
        // an existing one.
        dragParent.setOnDragParentClickListener((view, dropX, dropY) -> setDragParent(dropX, dropY));
    }

    private void setDragParent(float dropX, float dropY) {
        DragView dragView = new DragView(this, 0);
        TextView elecSignNoteTv = dragView.findViewById(R.id.elec_sign_note_tv);
        ImageView elecSignDeleteBtn = dragView.findViewById(R.id.elec_sign_delete_btn);
        TextView elecSignBgTv = dragView.findViewById(R.id.elec_sign_bg_tv);
        ImageView elecSignImageview = dragView.findViewById(R.id.elec_sign_imageview);
        int padding = getResources().getDimensionPixelOffset(R.dimen.dp_20);

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // A fixed 200 by 200 pixel box; the WRAP_CONTENT values passed to the constructor are
        // replaced by these two assignments.
        params.width = 200;
        params.height = 200;
        dragView.setLayoutParams(params);
        dragView.setmHeight(params.width);
        dragView.setmWidth(params.height);
        dragView.setTranslationX(dropX);
        dragView.setTranslationY(dropY);

        elecSignBgTv.setBackgroundResource(R.mipmap.icon_elec_sign_area_bg);
        dragParent.addView(dragView);
        dragView.setOnDragViewClickLinstener(dragView2 -> {
            QueryContractPosBean queryContractPosBean = (QueryContractPosBean) dragView2.getTag();
        });
        // The tag may be absent, so the null check skips the update instead of failing; when a
        // bean is present, its posx and posy receive the final drag coordinates.
        dragView.setOnDragViewOnMoveLinstener((view2, lastLeftX, lastRightY) -> {
            QueryContractPosBean queryContractPosBean = (QueryContractPosBean) view2.getTag();
            if (queryContractPosBean != null) {
                queryContractPosBean.setPosx(lastLeftX);
                queryContractPosBean.setPosy(lastRightY);
            }
        });

        elecSignDeleteBtn.setOnClickListener(view1 -> {

            dragParent.removeView(dragView);

            QueryContractPosBean queryContractPosBean = (QueryContractPosBean) view1.getTag();
        });


    }

    /**
     * Builds a position bean for a page, e.g. pageNum 3 gives posPage "3". The id is the current
     * time in milliseconds, so two beans made within the same millisecond share an id.
     */
    private com.calnotec.loupan.hn.modle.shbean.QueryContractPosBean setInitQueryData(int pageNum) {
        QueryContractPosBean queryContractPosBean = new QueryContractPosBean();
        queryContractPosBean.setPosPage(String.valueOf(pageNum));
        queryContractPosBean.setPosId(String.valueOf(System.currentTimeMillis()));
        return queryContractPosBean;
    }

    private void setdrawa(float dropX, float dropY) {
    }
}
