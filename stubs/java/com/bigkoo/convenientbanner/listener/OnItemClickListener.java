// Stand-in for ConvenientBanner (com.bigkoo.convenientbanner): a tap on a page, with the index of
// its data item.
package com.bigkoo.convenientbanner.listener;

public interface OnItemClickListener {
    void onItemClick(int position);
}
