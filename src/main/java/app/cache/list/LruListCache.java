/*
 * Keeps DragBean lists in an Android LruCache keyed by position. Every method is synchronized on
 * the instance, and Java monitors are reentrant, so addItem and replaceList can call get and
 * remove while already holding the lock. Lists are stored by reference, so appended items go
 * straight into the stored list.
 */
package app.cache.list;

import android.util.LruCache;

import androidx.annotation.NonNull;

import app.drag.DragBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 基于 LRU 的列表缓存实现。
 */
public class LruListCache implements ListCache {
    /**
     * LruCache's default sizeOf counts each entry as 1, so this limit is 104,857,600 entries
     * rather than bytes.
     */
    public final LruCache<Integer, List<DragBean>> cache = new LruCache<>(100 * 1024 * 1024);

    @Override
    public synchronized DragBean findItem(int position, @NonNull String key) {
        List<DragBean> list = get(position);
        if (list != null) {
            for (DragBean it : list) {
                // The first item whose key equals the given key is returned, and items with a null
                // key never match.
                if (key.equals(it.getKey())) {
                    return it;
                }
            }
        }
        return null; // Not found
    }

    @Override
    public synchronized Map<Integer, List<DragBean>> snapshot() {
        return cache.snapshot();
    }

    @Override
    public synchronized void replaceList(int position, @NonNull List<DragBean> replacement) {
        if (get(position) != null) {
            remove(position);
        }
        cache.put(position, replacement);
    }

    @Override
    public synchronized void addItem(int position, @NonNull DragBean item) {
        // A missing position gets a new mutable one-item list. Otherwise the item is appended in
        // place, so a list stored through replaceList must support add.
        if (get(position) == null) {
            List<DragBean> it = new ArrayList<>();
            it.add(item);
            replaceList(position, it);
        } else {
            get(position).add(item);
        }
    }

    @Override
    public synchronized List<DragBean> get(int position) {
        return cache.get(position);
    }

    @Override
    public synchronized void remove(int position) {
        cache.remove(position);
    }
}
