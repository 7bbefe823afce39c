/*
 * Runs logcat for this process's pid and reads its output on a daemon thread. Each line is parsed,
 * and lines the filter rejects are dropped. The newest maxLines lines are kept in a queue, and
 * after each kept line observers get a copy of the queue, which the view joins into lines of text.
 * stop destroys the process, and the reader leaves its loop once the field no longer holds its own
 * process or the stream ends.
 */
package com.almebex.debugoverlay.modules;

import com.almebex.debugoverlay.BaseDataModule;
import com.almebex.debugoverlay.BaseViewModule;
import com.almebex.debugoverlay.OverlayModule;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;

/** The last lines of this process's logcat that pass the filter, read from "logcat -v brief". */
public class LogcatModule extends OverlayModule<List<LogcatLine>> {
    public LogcatModule(int maxLines, LogcatLineFilter filter) {
        super(new LogcatDataModule(maxLines, filter), new LogcatViewModule());
    }

    static class LogcatDataModule extends BaseDataModule<List<LogcatLine>> {
        private final int maxLines;
        private final LogcatLineFilter filter;
        private final ArrayDeque<LogcatLine> lines = new ArrayDeque<>();
        /**
         * volatile so the reader thread sees the null that stop writes. Non-null marks a running
         * module.
         */
        private volatile Process process;

        LogcatDataModule(int maxLines, LogcatLineFilter filter) {
            this.maxLines = maxLines;
            this.filter = filter;
        }

        @Override
        public void start() {
            // Already running; a second start would launch a second logcat.
            if (process != null) return;
            final Process p;
            try {
                // --pid limits output to this process, and brief is the format LogcatLine.parse
                // reads.
                p = Runtime.getRuntime().exec(new String[]{"logcat", "-v", "brief",
                        "--pid=" + android.os.Process.myPid()});
            } catch (Exception e) {
                // no logcat on this device: the module shows nothing
                return;
            }
            process = p;
            Thread reader = new Thread(() -> {
                try {
                    BufferedReader in = new BufferedReader(new InputStreamReader(p.getInputStream()));
                    String s;
                    // Comparing with p lets a reader from an earlier run stop even after a new
                    // process has started. The check runs only between lines, so a blocked
                    // readLine waits for the stream to end or fail.
                    while (process == p && (s = in.readLine()) != null) {
                        LogcatLine line = LogcatLine.parse(s);
                        // A null filter keeps every line.
                        if (filter != null && filter.shouldFilterOut(line)) continue;
                        List<LogcatLine> snapshot;
                        // The lock guards the queue. The copy is taken inside it, so observers get
                        // a list that later lines don't change.
                        synchronized (lines) {
                            lines.addLast(line);
                            while (lines.size() > maxLines) lines.removeFirst();
                            snapshot = new ArrayList<>(lines);
                        }
                        notifyObservers(snapshot);
                    }
                } catch (Exception e) {
                    // the stream closed or could not be read: stop reading
                }
            }, "debugoverlay-logcat");
            // A daemon thread does not keep the VM alive.
            reader.setDaemon(true);
            reader.start();
        }

        @Override
        public void stop() {
            Process p = process;
            // Clearing the field before destroy lets start run again and tells the reader to leave
            // its loop.
            process = null;
            if (p != null) p.destroy();
        }
    }

    static class LogcatViewModule extends BaseViewModule<List<LogcatLine>> {
        @Override
        protected CharSequence format(List<LogcatLine> data) {
            StringBuilder sb = new StringBuilder();
            // Each line prints through its toString; an empty list gives empty text.
            for (LogcatLine line : data) {
                if (sb.length() > 0) sb.append('\n');
                sb.append(line);
            }
            return sb;
        }
    }
}
