package com.almebex.debugoverlay.modules;

/** CPU use in percent of all cores: of the whole device and of this app's process. */
public class CpuUsage {
    private final float total;
    private final float app;

    public CpuUsage(float total, float app) {
        this.total = total;
        this.app = app;
    }

    public float getTotal() {
        return total;
    }

    public float getApp() {
        return app;
    }
}
