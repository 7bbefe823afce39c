package com.teltatro.player.listener;

/** Told each new player state (see GoogleExoPlayer's STATE_ constants). */
public interface OnStateChangedListener {
    void onStateChange(int state);
}
