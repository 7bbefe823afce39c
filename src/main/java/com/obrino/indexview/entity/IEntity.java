/*
 * Contract for items that expose the string used to index them.
 */
package com.obrino.indexview.entity;

/**
 * 被索引的实体接口
 */
public interface IEntity {

    String getIndexField();
}
