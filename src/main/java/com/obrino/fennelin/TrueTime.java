package com.obrino.fennelin;

import android.os.SystemClock;
import android.util.Log;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.util.TimeZone;

/**
 * Minimal SNTP client. One background query fills timeOffset with local clock minus server time.
 */
public class TrueTime {

    /**
     * In milliseconds. It stays 0 until a query succeeds with a difference of at least 10 ms.
     * Corrected time is currentTimeMillis() - timeOffset.
     */
    public static long timeOffset;
    private long mNtpTime;
    private long mNtpTimeReference;
    private long mRoundTripTime;
    public static final String TAG = "TrueTime";
    // number of seconds between Jan 1, 1900 and Jan 1, 1970
    // 70 years plus 17 leap days
    private static final long OFFSET_1900_TO_1970 = ((365L * 70L) + 17L) * 24L * 60L * 60L;

    /**
     * Byte offsets into the 48-byte NTP packet. Each timestamp is 8 bytes: 32-bit seconds since
     * 1900, then a 32-bit fraction. The 1900 to 1970 offset is 25567 days, or 2,208,988,800 s.
     */
    private static final int RECEIVE_TIME_OFFSET = 32;
    private static final int TRANSMIT_TIME_OFFSET = 40;
    private static final int NTP_PACKET_SIZE = 48;
    private static final int NTP_PORT = 123;
    /**
     * Allows one retry, so each instance tries at most twice.
     */
    private boolean isRetry = true;
    private Listener listener;
    /**
     * Static, so at most one query thread runs at a time.
     */
    private static Thread singleTask;
    // NTP protocol version
    private static final int NTP_VERSION = 3;
    // NTP protocol mode
    private static final int NTP_MODE_CLIENT = 3;

    private static final int REFERENCE_TIME_OFFSET = 16;
    private static final int ORIGINATE_TIME_OFFSET = 24;

    private TrueTime(Listener listener) {
        this.listener = listener;
    }

    /**
     * Returns true on success. After the second failure it reports to listener.onError and returns
     * false. timeout is the receive timeout in ms.
     */
    private boolean requestTime(String ntpHost, int timeout) {
        Exception cause = null;
        DatagramSocket socket = null;
        try {
            socket = new DatagramSocket();

            // config socket
            socket.setSoTimeout(timeout);

            // prepare data to be sent over the wire
            // all bytes are 0, except the first one
            // first byte contains clock status, version & mode
            // 0x1B == 0b11011 == 0b11_011 == LI_VN_MODE
            // LI == 3 (clock not in sync), VN == 3 (version 3), Mode == 3 (client mode)
            InetAddress address = InetAddress.getByName(ntpHost);

            // Starts all zero and is reused to hold the response.
            byte[] buffer = new byte[NTP_PACKET_SIZE];
            DatagramPacket request =
                    new DatagramPacket(buffer, buffer.length, address, NTP_PORT);

            // -----------------------------------------------------------------------
            // build NTP request
            buffer[0] = 0x1B;

            // -----------------------------------------------------------------------
            // get current time and write it to the request packet
            long requestTime = System.currentTimeMillis();
            // elapsedRealtime is monotonic, so the round trip is unaffected by wall-clock changes
            // during the request.
            long requestTicks = SystemClock.elapsedRealtime();
            // The server echoes this transmit timestamp back in the originate field at offset 24.
            writeTimeStamp(buffer, TRANSMIT_TIME_OFFSET, requestTime);

            // -----------------------------------------------------------------------
            // send the request to the server
            socket.send(request);

            // -----------------------------------------------------------------------
            // and get response
            DatagramPacket response = new DatagramPacket(buffer, buffer.length);
            socket.receive(response);
            long responseTicks = SystemClock.elapsedRealtime();
            // Response wall time is the request time plus monotonic elapsed time, not a second
            // wall-clock read.
            long responseTime = requestTime + (responseTicks - requestTicks);

            // -----------------------------------------------------------------------
            // extract the results
            long originateTime = readTimeStamp(buffer, ORIGINATE_TIME_OFFSET);
            long receiveTime = readTimeStamp(buffer, RECEIVE_TIME_OFFSET);
            long transmitTime = readTimeStamp(buffer, TRANSMIT_TIME_OFFSET);

            // -----------------------------------------------------------------------
            // compute offset and delay
            long roundTripTime = responseTicks - requestTicks - (transmitTime - receiveTime);
            // receiveTime = originateTime + transit + skew
            // responseTime = transmitTime + transit - skew
            // clockOffset = ((receiveTime - originateTime) + (transmitTime - responseTime))/2
            //             = ((originateTime + transit + skew - originateTime) +
            //                (transmitTime - (transmitTime + transit - skew)))/2
            //             = ((transit + skew) + (transmitTime - transmitTime - transit + skew))/2
            //             = (transit + skew - transit + skew)/2
            //             = (2 * skew)/2 = skew
            long clockOffset = ((receiveTime - originateTime) + (transmitTime - responseTime)) / 2;

            // Server-corrected time at the moment responseTicks was taken.
            mNtpTime = responseTime + clockOffset;
            mNtpTimeReference = responseTicks;
            mRoundTripTime = roundTripTime;
        } catch (Exception e) {
            cause = e;
        } finally {
            try {
                if (socket != null) {
                    socket.close();
                }
            } catch (Exception ignore) {
            }
        }

        if(cause!=null){
            if(isRetry){
                isRetry=false;
                // Same host and timeout. isRetry is already false here, so recursion stops after
                // one level.
                return requestTime(ntpHost,timeout);
            }

            listener.onError(cause);
            return false;
        }
        return true;
    }

    private long getNtpTime() {
        return mNtpTime;
    }

    public long getNtpTimeReference() {
        return mNtpTimeReference;
    }

    public long getRoundTripTime() {
        return mRoundTripTime;
    }

    /**
     * Reads 4 bytes as a big-endian unsigned 32-bit value. A byte 0xFF becomes 255, not -1.
     */
    private long read32(byte[] buffer, int position) {
        byte b0 = buffer[position];
        byte b1 = buffer[position + 1];
        byte b2 = buffer[position + 2];
        byte b3 = buffer[position + 3];

        // convert signed bytes to unsigned values
        int i0 = ((b0 & 0x80) == 0x80 ? (b0 & 0x7F) + 0x80 : b0);
        int i1 = ((b1 & 0x80) == 0x80 ? (b1 & 0x7F) + 0x80 : b1);
        int i2 = ((b2 & 0x80) == 0x80 ? (b2 & 0x7F) + 0x80 : b2);
        int i3 = ((b3 & 0x80) == 0x80 ? (b3 & 0x7F) + 0x80 : b3);

        // Long shifts keep the top byte from turning the value negative.
        return ((long) i0 << 24) + ((long) i1 << 16) + ((long) i2 << 8) + (long) i3;
    }

    private long readTimeStamp(byte[] buffer, int position) {
        long seconds = read32(buffer, position);
        long fraction = read32(buffer, position + 4);
        // The fraction is converted from 1/2^32 s to ms, so 0x80000000 gives 500. Subtracting the
        // 1900 offset moves the value to the Unix epoch.
        return ((seconds - OFFSET_1900_TO_1970) * 1000) + ((fraction * 1000L) / 0x100000000L);
    }

    private void writeTimeStamp(byte[] buffer, int position, long time) {
        long seconds = time / 1000L;
        // For example, time 1234 gives seconds 1 and milliseconds 234.
        long milliseconds = time - seconds * 1000L;

        seconds += OFFSET_1900_TO_1970;

        // write seconds in big endian format
        buffer[position++] = (byte) (seconds >> 24);
        buffer[position++] = (byte) (seconds >> 16);
        buffer[position++] = (byte) (seconds >> 8);
        buffer[position++] = (byte) (seconds >> 0);

        // write fraction in big endian format
        long fraction = milliseconds * 0x100000000L / 1000L;
        buffer[position++] = (byte) (fraction >> 24);
        buffer[position++] = (byte) (fraction >> 16);
        buffer[position++] = (byte) (fraction >> 8);

        // low order bits should be random data
        buffer[position++] = (byte) (Math.random() * 255.0);
    }

    private static void getDate(final TimeZone timeZone, final Listener listener) {
        // A call made while a query is still running is dropped, and its listener is never called.
        if (singleTask == null || !singleTask.isAlive()) {
            singleTask = new Thread(new Runnable() {
                @Override public void run() {
                    TrueTime ntpClient = new TrueTime(listener);
                    // With the retry, the wait can reach about 20 s before onError fires.
                    // The time server is a setting (fennelin.ntp.host), so a local run can point it at
                    // this machine.
                    boolean isSuccess = ntpClient.requestTime(System.getProperty("fennelin.ntp.host", "time.apple.com"),10000);
                    if(isSuccess){
                        long timeNTP = ntpClient.getNtpTime();
                        listener.onTimeReceived(timeNTP);
                    }
                }
            });
            singleTask.start();
        }
    }

    public static void init (){
        TrueTime.getDate(TimeZone.getDefault(), new TrueTime.Listener() {

            // Runs on the query thread, not the caller's.
            @Override public void onTimeReceived(long ntpTime) {
                long currTime = System.currentTimeMillis();
                long offsetTime = currTime - ntpTime;
                // Differences under 10 ms leave the previous timeOffset unchanged.
                if (Math.abs(offsetTime) >= 10) {
                    timeOffset = offsetTime;
                }
            }

            @Override public void onError(Exception e) {
                // On failure timeOffset keeps its earlier value.
                Log.e("AppDebug","TrueTime initialize failed = " + e.getMessage());
            }
        });
    }

    public interface Listener {

        void onTimeReceived(long ntpTime);

        void onError(Exception e);
    }

}
