/*
 * Lists the enclosure files of the BizData passed in and opens a tapped file through the PDF
 * viewer route. After the base list setup, injection supplies bizData, the item click handler is
 * bound to the adapter, and the enclosure array becomes the list data.
 */
package com.calnotec.loupan.hn.trade.acts.files;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.calnotec.loupan.hn.common.adapter.BaseAdapter;
import com.calnotec.loupan.hn.common.base.BaseRecyclerView;
import com.calnotec.loupan.hn.common.bean.BizData;
import com.calnotec.loupan.hn.trade.R;
import com.calnotec.loupan.hn.trade.adapter.SignFilesAdapter;

import router.ArouterInjector;
import router.Router;

import trade.binding.ActivitySignFilesBinding;

public class SignFilesActivity extends BaseRecyclerView<BizData.ResourceFile, ActivitySignFilesBinding> {


    /**
     * Injected from the intent; when it is null, loadEnclosures leaves the list unfilled.
     */
    public BizData bizData;

    public SignFilesAdapter signFilesAdapter;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before loadEnclosures, which reads bizData.
        ArouterInjector.getInstance().inject(this);

        initToolbar(binding.commonToolbar);

        initRecyclerView2();

        bindItemClick();

        loadEnclosures();
    }


    public final void loadEnclosures() {
        if (bizData == null)return;
        setData(bizData.getEnclosureArray());
    }

    public final void bindItemClick() {
        // signFilesAdapter is assigned only in createAdapter, so this needs the adapter to exist
        // already.
        signFilesAdapter.setOnItemClickListener((adapter, view, position) -> onItemClick(adapter, view, position));
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        BizData.ResourceFile itemData = (BizData.ResourceFile) adapter.getData().get(position);
        // Rows without data are ignored.
        if (itemData == null)return;
        // Passes the file's name and path to the PDF viewer route.
        Router.getInstance()
                .build("/trade/PDFShowActivity")
                .putString("pdfName", itemData.getName())
                .putString("pdfPath", itemData.getPath())
                .navigate(context);
    }

    @Override
    public int getEmptyViewId() {
        return R.layout.layout_empty;
    }

    @Override
    public RecyclerView createRecyclerView() {
        return findViewById(R.id.recyclerView);
    }

    @Override
    public BaseAdapter<BizData.ResourceFile> createAdapter() {
        signFilesAdapter = new SignFilesAdapter(R.layout.trade_adapter_file_item);
        return signFilesAdapter;
    }

    @Override
    public ActivitySignFilesBinding createBinding() {
        return ActivitySignFilesBinding.inflate(getLayoutInflater());
    }
}
