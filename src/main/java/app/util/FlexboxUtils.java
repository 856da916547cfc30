/*
 * Creates a FlexboxLayoutManager that places children in horizontal rows that wrap onto new lines.
 * Items start at the beginning of each row and are centered across the row's height.
 */
package app.util;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;

public class FlexboxUtils {

    @NonNull
    public static FlexboxLayoutManager createFlexboxLayoutManager(Context context) {
        FlexboxLayoutManager manager = new FlexboxLayoutManager(context);
        // ROW makes the main axis horizontal, so wrapping adds new lines downward.
        manager.setFlexDirection(FlexDirection.ROW);
        //设置是否换行 1->换行
        manager.setFlexWrap(FlexWrap.WRAP);
        //顺序排列子组件，而纵向则是居中显示
        manager.setAlignItems(AlignItems.CENTER);
        //主轴children的对齐方式
        manager.setJustifyContent(JustifyContent.FLEX_START);
        return manager;
    }
}
