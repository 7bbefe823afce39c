/*
 * Stores circle data for the logged-in user in the key-value cache: the last published post, the
 * register-guide flags, the post topic history, the circle account info and a post draft. Most
 * keys begin with the login result id, so each account reads its own values. Draft keys use the
 * circle user id instead. Reading the draft also prunes it and writes the pruned copy back, and
 * saving a draft posts a change event on EventBus.
 */
package com.obrino.fennelin.circle.cache

import android.text.TextUtils
import com.google.gson.Gson
import com.fennelin.sdk.utils.KVCacheManager
import com.netease.nim.uikit.loop.EventHelper
import com.obrino.fennelin.circle.bean.CircleLastPostBean
import com.obrino.fennelin.netmodule.model.circle.PublishCircleEntity
import com.obrino.fennelin.netmodule.model.login.PublicCircleUserModel
import fennelin.api.circle.v1.PictureTag
import org.greenrobot.eventbus.EventBus

object CircleCache {

    /**
     * Keys are rebuilt on every call, so they follow whichever account is logged in at that
     * moment. For example, id 42 gives 42_circle_last_publish_post.
     */
    private fun circleLastPublishPost() = KVCacheManager.getLoginResult().id + "_" + "circle_last_publish_post"

    fun showAfterRegisterGuideSchool() = KVCacheManager.getLoginResult().id + "_" + "show_after_register_guide_school"
    fun showAfterRegisterGuideChats() = KVCacheManager.getLoginResult().id + "_" + "show_after_register_guide_chats"
    fun showAfterRegisterGuideCircle() = KVCacheManager.getLoginResult().id + "_" + "show_after_register_guide_circle"

    fun circlePostTopicHistory() = KVCacheManager.getLoginResult().id + "_" + "circle_post_topic_history"
    /**
     * Unlike the keys above, this one has no underscore between the id and the suffix, so id 42
     * gives 42key_public_circle_data.
     */
    fun circleAccountInfo() = KVCacheManager.getLoginResult().id + "key_public_circle_data"

    /**
     * A null post does not remove the key. It overwrites the value with an empty string, which
     * getLastPublishPost then reads through decodeParcelable.
     */
    fun setLastPublishPost(post: CircleLastPostBean?) {
        if (post != null) {
            KVCacheManager.encode(circleLastPublishPost(), post)
        } else {
            KVCacheManager.encode(circleLastPublishPost(), "")
        }

    }

    fun getLastPublishPost(): CircleLastPostBean? {
        return KVCacheManager.decodeParcelable(circleLastPublishPost(), CircleLastPostBean::class.java)
    }

    /**
     * Returns true when at least one of the three per-account guide flags is set.
     */
    fun needShowGuide(): Boolean {
        val guideSchool = KVCacheManager.decodeBoolean(showAfterRegisterGuideSchool())
        val guideChats = KVCacheManager.decodeBoolean(showAfterRegisterGuideChats())
        val guideCircle = KVCacheManager.decodeBoolean(showAfterRegisterGuideCircle())
        return guideSchool || guideChats || guideCircle
    }

    /**
     * A null draft is ignored, so nothing is stored and no event is posted.
     */
    fun savePostDraft(info: PublishCircleEntity?) {
        if (info != null) {
            KVCacheManager.encode("draft_${KVCacheManager.getCircleAccountInfo().circle_user_id}", info)
            // notify listeners that the draft changed
            EventBus.getDefault().post(EventHelper.create(EventHelper.EVENT_ME_CIRCLE_POST_CHANGE))
        }
    }

    /**
     * Photo entries are pruned in place. For example, entry A with photos [p, null] and entry B
     * with [null] leave only A with [p], and the draft is saved again.
     */
    fun getPostDraft(): PublishCircleEntity? {
        val data = KVCacheManager.decodeParcelable("draft_${KVCacheManager.getCircleAccountInfo().circle_user_id}", PublishCircleEntity::class.java)
        // Only removing a null photo sets needResave. An entry whose picList was already empty is
        // dropped from the returned data, but that alone is not written back.
        var needResave = false
        // drop null photos, and entries that are left without photos
        data?.picList?.run {
            val entityIterator = this.iterator()
            while (entityIterator.hasNext()) {
                val entity = entityIterator.next()
                entity?.run {
                    this.picList?.run {
                        val photoIterator = this.iterator()
                        while (photoIterator.hasNext()) {
                            if (photoIterator.next() == null) {
                                photoIterator.remove()
                                needResave = true
                            }
                        }
                    }
                    if (this.picList.isNullOrEmpty()) {
                        entityIterator.remove()
                    }
                }
            }
        }

        if (needResave) {
            // data cannot be null here, because needResave is only set inside data?.run.
            KVCacheManager.encode("draft_${KVCacheManager.getCircleAccountInfo().circle_user_id}", data!!)
        }

        return data
    }

    /**
     * The topics are stored as one JSON string, which getCirclePostTopicHistory parses back as an
     * array.
     */
    fun setCirclePostTopicHistory(list: List<PictureTag>) {
        KVCacheManager.encode(circlePostTopicHistory(), Gson().toJson(list))
    }

    fun getCirclePostTopicHistory(): MutableList<PictureTag> {
        val json = KVCacheManager.decodeString(circlePostTopicHistory())
        // A null or empty string yields a new empty ArrayList, so callers always get a mutable
        // list.
        return if (!TextUtils.isEmpty(json)) Gson().fromJson(json, Array<PictureTag>::class.java).toMutableList() else ArrayList()
    }

    /**
     * Reads with the circleAccountInfo key, so the result belongs to the current login id.
     */
    fun getCircleAccountInfo(): PublicCircleUserModel? {
        return KVCacheManager.decodeParcelable(CircleCache.circleAccountInfo(), PublicCircleUserModel::class.java)
    }
}
