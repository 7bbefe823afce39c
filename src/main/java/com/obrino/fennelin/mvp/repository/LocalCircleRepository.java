/*
 * Stores CircleModel rows through the ActionDao of the app database, behind a lazily created
 * singleton. Reads pass the user address and id straight to the DAO with a fixed false flag.
 * Deletes, clear and update hold one write lock shared by every instance, so update's
 * remove-then-save runs as a single step against other locked writes. The save methods call the
 * DAO without taking that lock.
 */
package com.obrino.fennelin.mvp.repository;

import com.obrino.fennelin.database.ActionDao;
import com.obrino.fennelin.database.AppDatabase;
import com.obrino.fennelin.database.model.circle.CircleModel;

import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;
import java.util.Objects;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class LocalCircleRepository implements DB<CircleModel> {
    private static LocalCircleRepository mRepository;
    /**
     * Static, so the lock outlives release() and is shared by any instance created afterwards.
     */
    private static final ReentrantReadWriteLock lock = new ReentrantReadWriteLock();
    private final Lock writeLock = lock.writeLock();

    private ActionDao dao;

    private LocalCircleRepository() {
        // requireNonNull throws if the database has no instance yet, so get() must not be called
        // before the database exists.
        dao = Objects.requireNonNull(AppDatabase.Companion.getInstance()).getActionDao();
    }

    /**
     * Synchronized, so concurrent first calls create only one repository.
     */
    public static synchronized LocalCircleRepository get() {
        if (mRepository == null) {
            mRepository = new LocalCircleRepository();
        }
        return mRepository;
    }

    @Override
    public void save(CircleModel bean) {
        dao.addCircle(bean);
    }

    @Override
    public void save(List<CircleModel> beans) {
        dao.addCircles(beans);
    }

    @Override
    public Single<CircleModel> load2Single(String userAddress, String id) {
        return dao.queryCircle(userAddress, id, false);
    }

    @Override
    public Maybe<CircleModel> load2Maybe(String userAddress, String id) {
        return dao.queryCircleMaybe(userAddress, id, false);
    }

    @Override
    public Observable<List<CircleModel>> load2Observable(String userAddress) {
        return dao.queryAllCircle(userAddress, false);
    }

    @Override
    public Observable<List<CircleModel>> load2Observable(String userAddress, int offset, int pageSize) {
        return dao.queryAllCircle(userAddress, false, offset, pageSize);
    }

    @Override
    public void update(CircleModel bean) {
        writeLock.lock();
        try {
            // remove takes writeLock again while this thread already holds it; the reentrant lock
            // allows this, and it is released only after the nested unlock and the one in finally.
            remove(bean);
            save(bean);
        } finally {
            writeLock.unlock();
        }
    }

    @Override
    public void remove(String id) {
        writeLock.lock();
        try {
            dao.deleteCircle(id);
        } finally {
            writeLock.unlock();
        }
    }

    @Override
    public void remove(CircleModel bean) {
        writeLock.lock();
        try {
            dao.deleteCircle(bean);
        } finally {
            writeLock.unlock();
        }
    }

    @Override
    public void clear(String userAddress) {
        writeLock.lock();
        try {
            dao.deleteAllCircles(userAddress, false, false);
        } finally {
            writeLock.unlock();
        }
    }



    /**
     * The next get() builds a new repository and looks up the DAO again; references already handed
     * out keep the old object.
     */
    public static synchronized void release() {
        mRepository = null;
    }

}
