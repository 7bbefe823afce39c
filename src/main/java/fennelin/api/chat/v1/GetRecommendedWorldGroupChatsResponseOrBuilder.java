package fennelin.api.chat.v1;

import fennelin.api.common.paging.v1.PagingResponse;
import fennelin.api.v1.rpc.Status;

/**
 * Read-only view shared by the response message and its Builder, so code that only reads can
 * accept either one.
 */
public interface GetRecommendedWorldGroupChatsResponseOrBuilder extends
        com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <pre>
     * レコメンドグループチャットのリスト
     * </pre>
     */
    java.util.List<GroupChatInfo>
    getInfosList();/**
     * <pre>
     * レコメンドグループチャットのリスト
     * </pre>
     */
    GroupChatInfo getInfos(int index);/**
     * <pre>
     * レコメンドグループチャットのリスト
     * </pre>
     */
    int getInfosCount();

    /**
     * <pre>
     * グループチャットの全数
     * </pre>
     */
    long getGroupChatCount();

    boolean hasPagingResponse();

    /**
     * Never returns null: when unset it returns the PagingResponse default instance, so call
     * hasPagingResponse to tell unset from empty.
     */
    PagingResponse getPagingResponse();

    /**
     * <pre>
     * エラー情報
     * </pre>
     */
    boolean hasError();    /**
     * <pre>
     * エラー情報
     * </pre>
     */
    Status getError();
}
