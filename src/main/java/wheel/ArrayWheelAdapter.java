/*
 * Serves a WheelView from a list that may be null, which counts as empty; an index out of range
 * gives null rather than throwing, and indexOf gives -1 when there is no list or no such item.
 */
package wheel;

import com.calnotec.loupan.hn.common.views.wheelview.adapter.WheelAdapter;

import java.util.List;

/**
 * WheelView adapter over a list; each item shows its toString().
 */
public class ArrayWheelAdapter<T> implements WheelAdapter<T> {

    public List<T> items;

    public ArrayWheelAdapter(List<T> items) {
        this.items = items;
    }

    @Override
    public int getItemsCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public T getItem(int index) {
        return index >= 0 && index < getItemsCount() ? items.get(index) : null;
    }

    @Override
    public int indexOf(T item) {
        return items == null ? -1 : items.indexOf(item);
    }
}
