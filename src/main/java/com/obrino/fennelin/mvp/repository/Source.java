/*
 * Marks where data came from, using one of two constants.
 */
package com.obrino.fennelin.mvp.repository;

/**
 * 数据来源的描述
 */
public enum Source {
    CLOUD, DB
}
