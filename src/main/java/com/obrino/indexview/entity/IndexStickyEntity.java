package com.obrino.indexview.entity;

/**
 * One row of an index list: an index row (TYPE_INDEX, showing indexName), a content row holding
 * originalData, or a header row of a header adapter.
 */
public class IndexStickyEntity<T> {
    public static final int TYPE_CONTENT = 1000000;
    public static final int TYPE_INDEX = 2000000;
    public static final int TYPE_HEADER = 3000000;

    private int itemType;
    private String indexValue;
    private String indexName;
    private String pinYin;
    private T originalData;

    public IndexStickyEntity(int itemType, String indexValue, String indexName, String pinYin, T originalData) {
        this.itemType = itemType;
        this.indexValue = indexValue;
        this.indexName = indexName;
        this.pinYin = pinYin;
        this.originalData = originalData;
    }

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public String getIndexValue() {
        return indexValue;
    }

    public String getIndexName() {
        return indexName;
    }

    public String getPinYin() {
        return pinYin;
    }

    public T getOriginalData() {
        return originalData;
    }

    public void setOriginalData(T originalData) {
        this.originalData = originalData;
    }
}
