/*
 * Holds a final string key and int value, set once at construction.
 */
package com.obrino.fennelin;

public class UpdateFileEvent {
    public final String key;
    public final int value;

    public UpdateFileEvent(String key, int value) {
        this.key = key;
        this.value = value;
    }
}
