/*
 * Queues outgoing IM messages for a background SendMsgThread and tracks which message UUIDs have
 * been queued. send records the UUID in msgMap, enqueues the message, logs a sent record and posts
 * an event for its session. init must be called to start the consumer thread that drains the
 * shared queue. checkMsgInQueue reports a UUID until removeMap clears it.
 */
package com.netease.nim.uikit.customize.manager;

import android.util.Log;

import com.fennelin.sdk.utils.KVCacheManager;
import com.netease.nim.uikit.loop.EventHelper;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import org.greenrobot.eventbus.EventBus;

/**
 * 消息发送管理类
 */

public class MsgSendManger {
    private static volatile MsgSendManger INSTANCE = null;
    private final BlockingQueue<IMMessage> sQueue = new LinkedBlockingQueue<>();
    private Map<String, String> msgMap = new HashMap<>();

    /**
     * Double-checked locking; the volatile field makes the fully built instance visible to other
     * threads.
     */
    public static MsgSendManger getInstance() {
        if (INSTANCE == null) {
            synchronized (MsgSendManger.class) {
                if (INSTANCE == null) {
                    INSTANCE = new MsgSendManger();
                }
            }
        }
        return INSTANCE;
    }


    public void send(IMMessage imMessage) {
        Log.d("ESend", "------------run-------" + "send add" + "-----");
        // The "1" marker is what checkMsgInQueue looks for, and it stays until removeMap is called
        // with the same message.
        msgMap.put(imMessage.getUuid(), "1");
        sQueue.add(imMessage);
        KVCacheManager.INSTANCE.messageSentRecord();
        EventBus.getDefault().post(EventHelper.INSTANCE.create(533, imMessage.getSessionId()));
    }

    public void remove(IMMessage imMessage) {
        sQueue.remove(imMessage);
    }

    public void clear(){
        sQueue.clear();
    }

    public void del(IMMessage message) {
        sQueue.remove(message);
    }

    public List<IMMessage> getInitSessionMsgList(String sessionId,SessionTypeEnum sessionTypeEnum){
        return null;
    }

    public void init(){
          List<SendMsgThread> list = new ArrayList<>();
          // The loop runs once, so exactly one consumer thread shares sQueue; calling init again
          // starts another one.
          for(int i=0;i<1;++i) {
              SendMsgThread sendMsgThread = new SendMsgThread(sQueue);
              list.add(sendMsgThread);
              sendMsgThread.start();
          }
    }

    static public boolean checkMsgInQueue(String msgUuid){
        return "1".equals(getInstance().msgMap.get(msgUuid));
    }

    public void removeMap(IMMessage message){
        if(message!=null ) {
            msgMap.remove(message.getUuid());
        }
    }
}
