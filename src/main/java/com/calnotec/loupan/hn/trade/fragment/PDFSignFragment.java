/*
 * A fragment that reads its index from arguments. On every resume it hands its RelativeLayout
 * container, its ImageView and that index to an outside ViewReadyListener. When its view is
 * destroyed, it first empties the container.
 */
package com.calnotec.loupan.hn.trade.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calnotec.loupan.hn.common.base.BaseFragment;

import trade.binding.PdfSignAdapterBinding;

/**
 * 类描述：pdf签名碎片
 */
public class PDFSignFragment extends BaseFragment<PdfSignAdapterBinding> {

    //监听器
    public ViewReadyListener listener;
    //索引
    public int index = -1;

    /**
     * The index travels in arguments rather than a field, so it survives the system recreating the
     * fragment; an instance made without this factory keeps the default -1.
     */
    public static PDFSignFragment newInstance(int position) {
        Bundle bundle = new Bundle();
        bundle.putInt("index", position);
        PDFSignFragment pdfSignAdapterFragment = new PDFSignFragment();
        pdfSignAdapterFragment.setArguments(bundle);
        return pdfSignAdapterFragment;
    }

    @Override
    public PdfSignAdapterBinding createBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        // The inflater and container parameters are not used; the binding is inflated from the
        // fragment's own layout inflater.
        return PdfSignAdapterBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // The default 0 applies only when arguments exist but lack the key; with no arguments
            // at all, index keeps its initial -1.
            index = bundle.getInt("index", 0);
        }
    }

    @Override
    public void onDestroyView() {
        // Removes every child of pdfParent before the base class tears the view down, so added
        // views are not left in the old container.
        binding.pdfParent.removeAllViews();
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The listener runs on each resume, not just once, so it must tolerate repeated calls; if
        // setListener has not been called yet, nothing happens until a later resume.
        if (listener != null) {
            listener.onViewReady(binding.pdfParent, binding.pdfImage, index);
        }
    }

    public void setListener(ViewReadyListener listener) {
        this.listener = listener;
    }

    public interface ViewReadyListener {

        void onViewReady(RelativeLayout pdfParent, ImageView imageView, int index);

    }

}
