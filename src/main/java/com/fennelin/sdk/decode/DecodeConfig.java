package com.fennelin.sdk.decode;

import android.media.AudioFormat;

public interface DecodeConfig {
    //  Configurations for mono channel
    int SINGE_CHANNEL_COUNT             = 1;
    int SINGLE_CHANNEL_CONFIG           = AudioFormat.CHANNEL_IN_MONO;
    /**
     * Sampling rate in Hz.
     */
    int SINGLE_CHANNEL_SAMPLEER_RATE    = 44100;
    int SINGLE_CAHNNEL_FORMAT           = AudioFormat.ENCODING_PCM_16BIT;
    /**
     * Must agree with SINGLE_CAHNNEL_FORMAT: 16-bit PCM stores each sample in two bytes.
     */
    int SINGLE_CHANNLE_BIT_WIDTH        = 16;
}
