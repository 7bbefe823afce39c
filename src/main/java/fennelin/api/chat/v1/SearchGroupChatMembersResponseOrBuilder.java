package fennelin.api.chat.v1;

import com.google.protobuf.MessageLiteOrBuilder;

import java.util.List;

import fennelin.api.common.paging.v1.PagingResponse;
import fennelin.api.v1.rpc.Status;

/**
 * Read-only view shared by SearchGroupChatMembersResponse and its Builder. When paging_response or
 * error is unset, its getter returns that type's default instance, never null. Use
 * hasPagingResponse or hasError to tell an absent field from a set but empty one.
 */
public interface SearchGroupChatMembersResponseOrBuilder extends
        MessageLiteOrBuilder {

    /**
     * <pre>
     * 見つかったメンバー一覧
     * </pre>
     *
     * <code>repeated .fennelin.api.chat.v1.GroupChatMemberInfo members = 1;</code>
     */
    List<GroupChatMemberInfo> 
        getMembersList();
    /**
     * <pre>
     * 見つかったメンバー一覧
     * </pre>
     *
     * <code>repeated .fennelin.api.chat.v1.GroupChatMemberInfo members = 1;</code>
     */
    GroupChatMemberInfo getMembers(int index);
    /**
     * <pre>
     * 見つかったメンバー一覧
     * </pre>
     *
     * <code>repeated .fennelin.api.chat.v1.GroupChatMemberInfo members = 1;</code>
     */
    int getMembersCount();

    /**
     * <pre>
     * ページング用情報
     * </pre>
     *
     * <code>.fennelin.api.common.paging.v1.PagingResponse paging_response = 2;</code>
     */
    boolean hasPagingResponse();
    /**
     * <pre>
     * ページング用情報
     * </pre>
     *
     * <code>.fennelin.api.common.paging.v1.PagingResponse paging_response = 2;</code>
     */
    PagingResponse getPagingResponse();

    /**
     * <pre>
     * エラーが発生した場合のステータス
     * </pre>
     *
     * <code>.fennelin.api.v1.rpc.Status error = 3;</code>
     */
    boolean hasError();
    /**
     * <pre>
     * エラーが発生した場合のステータス
     * </pre>
     *
     * <code>.fennelin.api.v1.rpc.Status error = 3;</code>
     */
    Status getError();
}
