/*
 * Declares the list operations an adapter over items of type T provides: replace, read, add,
 * remove, clear and fetch by position.
 */
package com.obrino.fennelin.ui.adapter;

import java.util.List;

public interface AdapterSet<T> {
    void setList(List<T> list);
    List<T> getList();
    void addItem(T item);
    void addList(List<T> list);
    void deleteItem(int position);
    void deleteItem(T item);
    void clearList();
    T getItem(int position);
}
