/* Local replacement of the NetEase IM SDK (not served by any registry): in-process, only the members the app calls. */
package com.netease.nimlib.sdk;

import java.util.HashMap;
import java.util.Map;

public class NosTokenSceneConfig {
    private final Map<String, Integer> scenes = new HashMap<>();

    public void updateDefaultIMSceneExpireTime(int days) {
        scenes.put("nim_default_im", days);
    }

    public void updateDefaultProfileSceneExpireTime(int days) {
        scenes.put("nim_default_profile_icon", days);
    }

    public void appendCustomScene(String key, int days) {
        scenes.put(key, days);
    }

    public Map<String, Integer> getNosTokenScene() {
        return scenes;
    }
}
