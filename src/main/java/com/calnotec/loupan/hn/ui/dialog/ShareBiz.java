/*
 * Shows a bottom sheet built from the sell_house_pop layout as soon as the object is constructed,
 * and reports which of two options the user picked. The constructor stores the listener before
 * building the sheet because the click handlers read it. Each handler closes the sheet first, and
 * only the paint and picture views then notify the listener, which may be null.
 */
package com.calnotec.loupan.hn.ui.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.calnotec.loupan.hn.R;

public class ShareBiz {
    private Activity context;
    private OnSelectedResultListener listener;

    public ShareBiz(Activity context,OnSelectedResultListener listener) {
        this.context = context;
        this.listener = listener;
        initPopWindow();
    }

    private void initPopWindow() {
        BottomDialog.Builder builder = new BottomDialog.Builder(context);
        builder.setContentView(R.layout.sell_house_pop);
        BottomDialog bottomDialog = builder.create();
        bottomDialog.show();
        bottomDialog.setCancelable(true);
        bottomDialog.setCanceledOnTouchOutside(true);
        View contentView = bottomDialog.getContentView();
        TextView tv_paint = (TextView) contentView.findViewById(R.id.tv_paint);
        TextView tv_picture = (TextView) contentView.findViewById(R.id.tv_picture);
        TextView tv_cancel = (TextView) contentView.findViewById(R.id.tv_cancel);
        View view_sell = contentView.findViewById(R.id.view_sell);

        tv_paint.setOnClickListener(view -> {
            bottomDialog.dismiss();
            if(listener!=null){
                listener.selectedPaint();
            }
        });
        tv_picture.setOnClickListener(view -> {
            bottomDialog.dismiss();
            if(listener!=null){
                listener.selectedPicture();
            }
        });
        tv_cancel.setOnClickListener(view -> {
            bottomDialog.dismiss();
        });
        // The view_sell area behaves like tv_cancel: it closes the sheet with no callback.
        view_sell.setOnClickListener(view -> {
            bottomDialog.dismiss();
        });

    }

    /**
     * Callbacks for the two choices only; cancel, the view_sell tap and an outside touch report
     * nothing, so an implementer cannot tell these apart from no choice.
     */
    public interface OnSelectedResultListener{
        void selectedPaint();
        void selectedPicture();
    }
}
