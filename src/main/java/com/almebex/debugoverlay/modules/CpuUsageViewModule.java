package com.almebex.debugoverlay.modules;

import com.almebex.debugoverlay.BaseViewModule;

import java.util.Locale;

/** Shows CPU use as "CPU total x% app y%". */
public class CpuUsageViewModule extends BaseViewModule<CpuUsage> {
    @Override
    protected CharSequence format(CpuUsage data) {
        if (data == null) return "CPU -";
        return String.format(Locale.US, "CPU total %.1f%% app %.1f%%", data.getTotal(), data.getApp());
    }
}
