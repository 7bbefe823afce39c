/*
 * Text message attachment whose content and long-message id come either from the constructors or
 * from a decoded message through setModel. toJson packs them with packData into Base64 text. When
 * isFromShare is set, that text is wrapped in a JSON MessageShareModel, so
 * CustomMessageParser.parse takes its JSON branch.
 */
package com.netease.nim.uikit.business.session.attachment;

import com.fennelin.sdk.utils.JsonUtil;
import com.obrino.fennelin.LPCustomMessage;
import com.obrino.fennelin.database.model.MessageShareModel;
import com.obrino.fennelin.netmodule.model.im.CustomAttachment;

public class MessageAttachment extends CustomAttachment {


    protected String content;
    /**
     * Starts empty, so isLongMessage is false until a constructor or setModel supplies an id.
     */
    private String mLongMsgId = "";
    private String protoType;
    private boolean isFromShare;


    /**
     * The delegating constructors default isFromShare to false, and this one also sends an empty
     * subtype.
     */
    public MessageAttachment(String type, String content, String mLongMsgId, boolean isLpSnapchat) {
        this(type, content, mLongMsgId, isLpSnapchat, false,"");
    }

    public MessageAttachment(String type, boolean isLpSnapchat) {
        super(type, isLpSnapchat);
    }

    public MessageAttachment(String type, String content,String longMsgId, boolean isLpSnapchat,String protoType) {
        this(type, content,longMsgId, isLpSnapchat, false,protoType);
    }

    public MessageAttachment(String type, String content,String longMsgId, boolean isLpSnapchat, boolean isFromShare,String protoType) {
        super(type, isLpSnapchat);
        this.content = content;
        this.mLongMsgId = longMsgId;
        this.isFromShare = isFromShare;
        this.protoType = protoType;
    }

    /**
     * If you need other custom fields besides text, please override
     *
     * @return the Base64-encoded message, wrapped in a JSON share model when sent from a share
     */
    @Override
    public String toJson(boolean isLpSnapchat) {
        String data;
        // packData's protobuf setter rejects null, so a null subtype is replaced with an empty
        // string and stays that way.
        if (protoType == null) {
            protoType = "";
        }
        data = CustomMessageParser.packData(this.isSnapMsg, content, mLongMsgId, protoType);

        if (!isFromShare) {
            return data;
        } else {
            MessageShareModel _messageShare = new MessageShareModel(data);
            return JsonUtil.INSTANCE.getStringFromObject(_messageShare, MessageShareModel.class);
        }

    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getProtoType() {
        return protoType;
    }

    @Override
    public void setModel(LPCustomMessage model) {
        this.content = model.getContent();
        this.mLongMsgId = model.getLongTextMsgId();
        super.setModel(model);
    }


    public String getLongMsgId() {
        return mLongMsgId;
    }

    /**
     * True for any non-null, non-empty id. For example, "" gives false and "abc" gives true.
     */
    public boolean isLongMessage() {
        return mLongMsgId!=null && mLongMsgId.length()!=0;
    }

    public void setLongMsgId(String mLongMsgId) {
        this.mLongMsgId = mLongMsgId;
    }
}
