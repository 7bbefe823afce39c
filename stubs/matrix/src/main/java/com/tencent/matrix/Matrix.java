// Stand-in for Tencent Matrix (APM monitoring; its engine is native): a plain replacement that lets the
// app's setup code run; it monitors nothing.
package com.tencent.matrix;

import android.app.Application;

import com.tencent.matrix.plugin.Plugin;
import com.tencent.matrix.plugin.PluginListener;

import java.util.ArrayList;
import java.util.List;

public class Matrix {
    private static Matrix instance;

    private final Application application;
    private final List<Plugin> plugins;
    private final PluginListener listener;

    private Matrix(Application application, List<Plugin> plugins, PluginListener listener) {
        this.application = application;
        this.plugins = plugins;
        this.listener = listener;
    }

    public static Matrix init(Matrix matrix) {
        instance = matrix;
        return matrix;
    }

    public static boolean isInstalled() {
        return instance != null;
    }

    public static Matrix with() {
        return instance;
    }

    public List<Plugin> getPlugins() {
        return plugins;
    }

    public Application getApplication() {
        return application;
    }

    public static class Builder {
        private final Application application;
        private final List<Plugin> plugins = new ArrayList<>();
        private PluginListener listener;

        public Builder(Application application) {
            this.application = application;
        }

        public Builder patchListener(PluginListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder plugin(Plugin plugin) {
            plugins.add(plugin);
            return this;
        }

        public Matrix build() {
            return new Matrix(application, plugins, listener);
        }
    }
}
