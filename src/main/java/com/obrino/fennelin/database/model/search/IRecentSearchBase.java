/*
 * Contract for rows in a multi-type recent-search list: each row reports its layout through
 * MultiItemEntity's item type and supplies display content, a name, an extra string and a
 * more-results flag.
 */
package com.obrino.fennelin.database.model.search;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public interface IRecentSearchBase extends MultiItemEntity {


    int ITEM_TYPE_TITLE = 100;      //标题
    int ITEM_TYPE_CONTACT = 0x2;    //联系人
    int ITEM_TYPE_GROUP = 0x3;      //群聊
    int ITEM_TYPE_MSG = 0x4;        //群聊+单聊消息

    /**
     * 0x64 is 100, the same value as ITEM_TYPE_TITLE.
     */
    int ITEM_MSG_TITLE_TOP = 0x64;          //搜索消息页面
    /**
     * Message kinds reuse 0x2 to 0x4 from the row types above, so a value alone does not tell
     * which set it came from.
     */
    int ITEM_MSG_TYPE_IMAGE = 0x1;          //图片
    int ITEM_MSG_TYPE_TEXT = 0x2;           //文本
    int ITEM_MSG_TYPE_AUDIO = 0x3;          //语音
    int ITEM_MSG_TYPE_VIDEO = 0x4;          //视频
    int ITEM_MSG_TYPE_REPLY = 0x5;          //文本应答
    int ITEM_MSG_TYPE_FILE = 0x6;           //文件
    int ITEM_MSG_TYPE_LINK = 0x7;           //链接
    int ITEM_MSG_TYPE_CARD = 0x8;           //名片
    int ITEM_MSG_TYPE_NOTICE = 0x9;         //公告
    int ITEM_MSG_TYPE_LOCATION = 0xA;         //位置

    //获取显示的内容
    CharSequence getShowContent();

    String getShowName();

    String getOther();

    //是否还有更多联系人消息
    Boolean hasMore();
}
