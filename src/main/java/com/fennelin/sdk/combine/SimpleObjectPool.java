/*
 * Holds up to a fixed number of objects in an array and hands them back last in, first out.
 * curPointer marks the top slot, and -1 means empty. put pushes an object and returns false once
 * the array is full, and get pops one, returning null when nothing is left. All three methods are
 * synchronized on the pool.
 */
package com.fennelin.sdk.combine;

/**
 * 简单的对象池，后进先出
 */
public class SimpleObjectPool<T> {
    private int size;

    private T[] objsPool;

    private int curPointer = -1;

    /**
     * 创建objsPool对象范围
     * @param size 池的容量
     */
    public SimpleObjectPool(int size) {
        this.size = size;
        objsPool = (T[]) new Object[size];
    }

    /**
     * 取出池中最后放入的对象，池为空时返回null
     */
    public synchronized T get() {

        // Popping clears the slot, so the pool keeps no reference to an object it has handed out.
        if (curPointer != -1 && curPointer <= objsPool.length) {
            T obj = objsPool[curPointer];
            objsPool[curPointer] = null; //释放原有内存
            curPointer--;
            return obj;
        }
        return null;
    }

    public synchronized boolean put(T t) {
        // Example with size 2: two puts move the pointer to 1, so a third put returns false and
        // leaves the array as it is.
        if (curPointer != -1  &&  curPointer >= objsPool.length -1) {
            return false;
        }
        objsPool[++curPointer] = t;

        return true;
    }

    public synchronized void clearPool(){
        // Every slot is cleared and the pointer reset, so the next get returns null.
        for(int i = 0;i<objsPool.length;i++){
            objsPool[i] = null;
        }
        curPointer = -1;
    }
}
