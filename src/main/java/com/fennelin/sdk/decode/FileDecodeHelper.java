/*
 * Builds waveform bar levels from an audio file on a background thread and reports them through an
 * Android Handler. getWaveformData stops any earlier request, then runs a GetWaveFormDataRunnable
 * on a new ThreadPoolUtils. The runnable reads the file in 640-byte chunks and passes each one to
 * getIndexTimesWaveformData. That method keeps one little-endian sample out of every INDEX_TIMES
 * and carries leftover bytes across calls in the static tempWaveformData and tempCount. Each
 * chunk's kept samples are posted as GET_WAVEFORM_DATA_ING, and at end of file all of them are
 * scaled, averaged into the bar count chosen by TimeSureViewWidth and posted as
 * GET_WAVEFORM_DATA_STOP.
 */
package com.fennelin.sdk.decode;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FileDecodeHelper {
    private static final String TAG = "FileDecodeHelper";
    /**
     * Waveform (partial data while reading)
     */
    public static final int GET_WAVEFORM_DATA_ING = 403;
    /**
     * Waveform (final sliced data)
     */
    public static final int GET_WAVEFORM_DATA_STOP = 404;

    /**
     * Divisor that turns a sample's absolute value into a bar level; any level above 1 is shown as
     * 0.9, so 32000 gives 1.07 and becomes 0.9.
     */
    private final static int SCALE = 30000;

    /**
     * Decimation factor: one sample of every 100 is kept, so 16-bit data yields one value per 200
     * bytes.
     */
    private static final int INDEX_TIMES = 100;

    /**
     * The request in flight; a new request stops it through stopGetWaveform before replacing it.
     */
    private static GetWaveFormDataRunnable mGetWaveFormDataRunnable;

    /**
     * Carry-over buffer shared by every call of getIndexTimesWaveformData: bytes past the last
     * whole group of INDEX_TIMES samples sit at its start and tempCount says how many, and it
     * grows with Arrays.copyOf when leftover plus new bytes exceed its length.
     */
    private static byte[] tempWaveformData = new byte[1024];
    private static int tempCount = 0;


    /**
     * Convert a byte[] to a hex string
     *
     * @param src byte[] data
     * @return hex string
     */
    public static String bytesToHexString(byte[] src) {
        StringBuilder stringBuilder = new StringBuilder("");
        if (src == null || src.length <= 0) {
            return null;
        }
        for (int i = 0; i < src.length; i++) {
            // Masking undoes sign extension, so byte -1 becomes 255 and prints as "ff", and values
            // below 16 get a leading zero, so {0x0A, -1} gives "0aff".
            int v = src[i] & 0xFF;
            String hv = Integer.toHexString(v);
            if (hv.length() < 2) {
                stringBuilder.append(0);
            }
            stringBuilder.append(hv);
        }
        return stringBuilder.toString();
    }


    /**
     * Get waveform data
     *
     * @param wavFilePath   path
     * @param callbackHandler callback handler
     * @param bitWidth      sample bit width
     * @param totalDuration Total duration
     */
    public static void getWaveformData(String wavFilePath, Handler callbackHandler, int bitWidth, long totalDuration) {
        // Stopping first means only the newest request posts a final result; the old runnable
        // leaves its loop at the next check without sending a STOP message.
        stopGetWaveform();
        // Each request gets its own pool, which the runnable shuts down when run finishes.
        ThreadPoolUtils threadPoolUtils = new ThreadPoolUtils();
        mGetWaveFormDataRunnable = new GetWaveFormDataRunnable(wavFilePath, bitWidth, totalDuration);
        mGetWaveFormDataRunnable.setThreadUtils(threadPoolUtils);
        mGetWaveFormDataRunnable.setHandler(callbackHandler);
        threadPoolUtils.execute(mGetWaveFormDataRunnable);
    }

    private static void stopGetWaveform() {
        if (mGetWaveFormDataRunnable != null) {
            mGetWaveFormDataRunnable.stop();
            mGetWaveFormDataRunnable = null;
        }
    }

    public static void getWaveformData(String wavFilePath, Handler callbackHandler, long totalDuration) {
        File file = new File(wavFilePath);

        //  Whether the file exists
        if (!file.exists()) {
            // A missing file yields one empty Message (what 0, no obj), the same signal the
            // runnable sends when the file cannot be opened; otherwise the data is read as 16-bit.
            Message message = new Message();
            callbackHandler.sendMessage(message);
            return;
        }

        getWaveformData(wavFilePath, callbackHandler, 16, totalDuration);
    }

    /**
     * Get index data from byte[] ---> supports bit widths of 8, 16, 24 and 32, taking one sample value out of every 100 samples
     *
     * @param tempCount  How many valid data bytes are there in the temporary array
     * @param buffer     Audio byte data
     * @param bitWidth   bit width
     * @param bufferSize data size
     * @return int[] data
     */
    private synchronized static int[] getIndexTimesWaveformData(Integer tempCount, byte[] buffer, int bitWidth, int bufferSize) {
        //  Parameter verification
        if (buffer == null) {
            return null;
        }

        if (buffer.length == 0) {
            return null;
        }

        // Any other width returns null, which the read loop skips, so that chunk adds nothing.
        if (bitWidth != 16 && bitWidth != 8 && bitWidth != 24 && bitWidth != 32) {
            Log.v(TAG, "getIndexTimesWaveformData bitWidth is unknow type");
            return null;
        }

        int bytes = bitWidth / 8;
        //  Receive effective byte value for processing
        int count = tempCount + bufferSize;
        if (count > tempWaveformData.length) {
            tempWaveformData = Arrays.copyOf(tempWaveformData, count);
        }
        //  Complete the tempWaveformData with data
        System.arraycopy(buffer, 0, tempWaveformData, tempCount, bufferSize);

        //8bit = 1 byte
        //16bit = 2 bytes
        //24bit = 3 bytes
        //32bit = 4 bytes

        //  Number of PCM samples
        int pcmByteCount = count / bytes;
        //  Number of samples taken, one every INDEX_TIMES samples
        int indexTimesNumber = pcmByteCount / INDEX_TIMES;
        int[] tempBack = new int[indexTimesNumber];
        //  Byte offset of the current sample
        int startIndex = 0;
        for (int i = 0; i < indexTimesNumber; i++) {
            int temp = 0;
            //  bitWidth ==  2bytes = 16bit 3bytes = 24bit 4bytes = 32bit
            for (int j = 0; j < bytes; j++) {
                // Little-endian assembly: lower bytes are masked to 0..255, while the top byte
                // keeps its sign so the shift sign-extends the result; for 16-bit bytes 0x34, 0xF2
                // this gives 0x34 | (-14 << 8) = 0xFFFFF234 = -3532.
                temp = temp | (startIndex + j < count ? ((j == bytes - 1 ? tempWaveformData[startIndex + j] : tempWaveformData[startIndex + j] & 0xFF) << (j * 8)) : 0);
            }
            tempBack[i] = temp;
            // Jumps to the first byte of the next kept sample, skipping the 99 samples between.
            startIndex += bytes * INDEX_TIMES;
        }
        //  Move the unprocessed remainder to the start of the temporary array
        Integer modulus = count % (bytes * INDEX_TIMES);
        // The consumed bytes are exactly indexTimesNumber groups, so the tail from count - modulus
        // is kept; with 16-bit data and 640 new bytes there are 320 samples, 3 kept at offsets 0,
        // 200 and 400, and modulus 40 moves bytes 600 to 639 to the front.
        System.arraycopy(tempWaveformData, count - modulus, tempWaveformData, 0, modulus);
        // Writes the static counter, which the same-named parameter shadows inside this method;
        // the caller passes it back on the next call.
        FileDecodeHelper.tempCount = modulus;
        return tempBack;
    }

    //  --------------Get audio waveform data completion callback thread -----
    private static class GetWaveFormDataRunnable implements Runnable {
        /**
         * Volatile so a stop() from another thread ends the read loop after the current chunk and
         * suppresses the final message.
         */
        private volatile boolean running = true;
        private String filePath;
        private int[] allData = null;
        private int tempSize = 0;
        private int needSamplerCount;
        private int bitWidth = 16;
        private TimeSureViewWidth timeSureViewWidth;
        private ThreadPoolUtils threadPoolUtils;
        private Handler mHandler;

        void setThreadUtils(ThreadPoolUtils threadPoolUtils) {
            this.threadPoolUtils = threadPoolUtils;
        }

        public void setHandler(Handler handler) {
            mHandler = handler;
        }

        GetWaveFormDataRunnable(String filePath, int bitWidth, long totalDuration) {
            this.filePath = filePath;
            this.bitWidth = bitWidth;
            timeSureViewWidth = new TimeSureViewWidth(totalDuration);
        }

        public void stop() {
            running = false;
            tempSize = 0;
        }

        @Override
        public void run() {
            File file = new File(filePath);
            InputStream inputStream = null;
            BufferedInputStream bufferedInputStream = null;
            try {
                inputStream = new FileInputStream(file);
                bufferedInputStream = new BufferedInputStream(inputStream);
                byte[] buffer = new byte[640];
                int length;

                // Expected kept-sample count from the bytes available() reports at open, divided
                // into samples and then by INDEX_TIMES; allData gets one slot more than this.
                needSamplerCount = (bufferedInputStream.available() / (bitWidth / 8)) / INDEX_TIMES;
                allData = new int[needSamplerCount + 1];
                // Resets the shared carry-over so leftovers from an earlier request are not mixed
                // into this file's first samples.
                tempCount = 0;

                /* Read data refresh UI */
                while (running && ((length = bufferedInputStream.read(buffer)) != -1)) {
                    //  Calculation results
                    int[] temp = getIndexTimesWaveformData(tempCount, buffer, bitWidth, length);
                    // Null or empty means the carry-over plus this chunk held fewer than
                    // INDEX_TIMES samples, or the width was rejected; nothing is posted for it.
                    if (temp == null || temp.length <= 0) {
                        continue;
                    }

                    System.arraycopy(temp, 0, allData, tempSize, temp.length);
                    tempSize += temp.length;

                    //  Inform to refresh
                    Message message = new Message();
                    message.what = GET_WAVEFORM_DATA_ING;
                    // obj holds only this chunk's new samples as raw signed values, not the
                    // accumulated allData.
                    message.obj = temp;
                    message.arg1 = temp.length;
                    mHandler.sendMessage(message);
                }

            } catch (IOException e) {
                Log.e(TAG, e.getMessage());
            } finally {
                try {
                    if (bufferedInputStream != null) {
                        bufferedInputStream.close();
                    }
                    if (inputStream != null) {
                        inputStream.close();
                    }
                } catch (IOException e) {
                    Log.v(TAG, e.getMessage());
                }
            }

            // allData stays null only when the file could not be opened, since it is allocated
            // before any read; a stopped request reaches neither branch.
            if (running && mHandler != null && allData == null) {
                // Same empty message as the missing-file case.
                mHandler.sendMessage(new Message());
            } else if (running && mHandler != null) {
                List<Float> pcmData = new ArrayList<>();
                for (int temp : allData) {
                    // Level is the absolute sample over SCALE; -3532 gives about 0.118.
                    float level = (float) Math.abs(temp) / SCALE;
                    if (level > 1) {
                        level = 0.9F;
                    }
                    pcmData.add(level);
                }
                // Averages the levels into as many bars as the duration calls for; a 25-second
                // file gives 31 bars.
                List<Float> slice = Utils.slice(pcmData, timeSureViewWidth.getWidthCount());

                Message message = new Message();
                message.what = GET_WAVEFORM_DATA_STOP;
                message.obj = slice;
                // arg1 carries the sample count expected at open, not the number actually
                // collected in tempSize.
                message.arg1 = needSamplerCount;
                mHandler.sendMessage(message);
            }
            // Runs whether the request finished, failed or was stopped, and is called from a
            // worker of the pool being shut down.
            if (threadPoolUtils != null) {
                threadPoolUtils.shutdown();
            }
        }
    }

    /**
     * Maps an audio duration in seconds to the number of waveform bars.
     */
    public static class TimeSureViewWidth {
        private static final int COUNT_20 = 20;
        private static final int COUNT_26 = 26;
        private static final int COUNT_31 = 31;
        private static final int COUNT_35 = 35;
        private static final int COUNT_39 = 39;
        private static final int COUNT_42 = 42;
        private static final int COUNT_45 = 45;

        private long seconds;

        public TimeSureViewWidth(long seconds) {
            this.seconds = seconds;
        }

        /**
         * Duration is bucketed by tens of seconds: 1 to 9 gives 20 bars, 10 to 19 gives 26, and so
         * on up to 50 to 59 giving 42; exactly 60 gives 45, and zero, negative or over 60 fall
         * back to 20.
         */
        public int getWidthCount() {
            if (seconds > 0 && seconds < 10) {
                return COUNT_20;
            } else if (seconds >= 10 && seconds < 20) {
                return COUNT_26;
            } else if (seconds >= 20 && seconds < 30) {
                return COUNT_31;
            } else if (seconds >= 30 && seconds < 40) {
                return COUNT_35;
            } else if (seconds >= 40 && seconds < 50) {
                return COUNT_39;
            } else if (seconds >= 50 && seconds < 60) {
                return COUNT_42;
            } else if (seconds == 60) {
                return COUNT_45;
            }
            return COUNT_20;
        }
    }
}
