/*
 * Declares a cache of DragBean lists keyed by integer position, with lookup of one item by key,
 * whole-list replacement, single-item appends, removal and a map snapshot.
 */
package app.cache.list;

import androidx.annotation.NonNull;

import app.drag.DragBean;

import java.util.List;
import java.util.Map;

/**
 * DragBean 列表缓存。
 */
public interface ListCache {
	DragBean findItem(int position, @NonNull String key);

	Map<Integer, List<DragBean>> snapshot();

	void replaceList(int position, @NonNull List<DragBean> replacement);

	void addItem(int position, @NonNull DragBean item);

	List<DragBean> get(int position);

	void remove(int position);
}
