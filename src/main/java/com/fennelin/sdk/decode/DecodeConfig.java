package com.fennelin.sdk.decode;

import android.media.AudioFormat;

public interface DecodeConfig {
    //  Configurations for mono channel
    int SINGLE_CHANNEL_COUNT            = 1;
    int SINGLE_CHANNEL_CONFIG           = AudioFormat.CHANNEL_IN_MONO;
    /**
     * Sampling rate in Hz.
     */
    int SINGLE_CHANNEL_SAMPLE_RATE      = 44100;
    int SINGLE_CHANNEL_FORMAT           = AudioFormat.ENCODING_PCM_16BIT;
    /**
     * Must agree with SINGLE_CHANNEL_FORMAT: 16-bit PCM stores each sample in two bytes.
     */
    int SINGLE_CHANNEL_BIT_WIDTH        = 16;
}
