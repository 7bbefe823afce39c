/*
 * Holds one lazily created MixTrack wrapping a Mixpanel client, picked by the USE_UAT flag. init
 * must run before identify, eventUpload or flush, because until then api is null and those calls
 * do nothing.
 */
package com.obrino.fennelin.track

import android.content.Context
import com.mixpanel.android.mpmetrics.MixpanelAPI
import com.obrino.fennelin.NetWorkConfig
import org.json.JSONObject

class MixTrack private constructor() {
    companion object {

        /**
         * Created on first access, once.
         */
        @get:JvmName("instanceValue")
        val instance: MixTrack by lazy { MixTrack() }

        fun getInstance(): MixTrack {
            return instance
        }

    }

    private var api: MixpanelAPI? = null

    fun init(context: Context) {
        api = MixpanelAPI.getInstance(
            context, if (
                NetWorkConfig.USE_UAT
            ) NetWorkConfig.MIXPANEL_UAT else NetWorkConfig.MIXPANEL_PRO
        )

    }

    /**
     * Sets the same id for tracked events and for the people profile.
     */
    fun identify(id: String) {
        api?.identify(id)
        api?.people?.identify(id)
    }

    fun eventUpload(event: String, props: JSONObject? = null) {
        if (props == null)
            api?.track(event)
        else
            api?.track(event, props)
    }

    fun flush() {
        api?.flush()
    }
}
