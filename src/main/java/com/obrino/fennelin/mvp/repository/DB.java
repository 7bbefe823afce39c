/*
 * Generic persistence contract in which writes are plain void calls, while reads return RxJava
 * Single, Maybe or Observable streams scoped by a user address, with an offset and pageSize
 * overload for paging.
 */
package com.obrino.fennelin.mvp.repository;

import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

public interface DB<T> {

    void save(T bean);

    void save(List<T> beans);

    Single<T> load2Single(String userAddress, String id);

    Maybe<T> load2Maybe(String userAddress, String id);

    Observable<List<T>> load2Observable(String userAddress);

    Observable<List<T>> load2Observable(String userAddress, int offset, int pageSize);

    void update(T bean);

    void remove(String id);

    void remove(T bean);

    void clear(String userAddress);
}
