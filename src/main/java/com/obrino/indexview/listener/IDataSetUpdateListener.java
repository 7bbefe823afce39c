/*
 * Callback that receives an updated data set as an untyped object.
 */
package com.obrino.indexview.listener;

public interface IDataSetUpdateListener {
    void onUpdateListener(Object data);
}
