package com.almebex.debugoverlay.modules;

/** Decides which logcat lines the overlay shows. */
public interface LogcatLineFilter {
    boolean shouldFilterOut(LogcatLine line);

    /** Keeps the lines at or above a priority. */
    class SimpleLogcatLineFilter implements LogcatLineFilter {
        private final LogcatLine.Priority minPriority;

        public SimpleLogcatLineFilter(LogcatLine.Priority minPriority) {
            this.minPriority = minPriority;
        }

        @Override
        public boolean shouldFilterOut(LogcatLine line) {
            return line.getPriority().ordinal() < minPriority.ordinal();
        }
    }
}
