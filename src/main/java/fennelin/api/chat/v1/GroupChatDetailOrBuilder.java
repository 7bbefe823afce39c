package fennelin.api.chat.v1;

import fennelin.api.chat.common.v1.UserProfilePicture;

/**
 * Read-only accessors shared by the group chat detail message and its builder, so code that only
 * reads can accept either. Each Bytes method returns the same string field as its UTF-8 encoded
 * bytes.
 */
public interface GroupChatDetailOrBuilder extends
        com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <pre>
     * グループチャットの ID
     * </pre>
     */
    String getGroupId();
    /**
     * <pre>
     * グループチャットの ID
     * </pre>
     */
    com.google.protobuf.ByteString
    getGroupIdBytes();

    /**
     * <pre>
     * グループチャットの名称
     * </pre>
     */
    String getName();
    /**
     * <pre>
     * グループチャットの名称
     * </pre>
     */
    com.google.protobuf.ByteString
    getNameBytes();

    /**
     * <pre>
     * グループチャットのアバター画像 URL の配列
     * </pre>
     */
    java.util.List<String>
    getAvatarUrlsList();        /**
     * <pre>
     * グループチャットのアバター画像 URL の配列
     * </pre>
     */
    int getAvatarUrlsCount();    /**
     * <pre>
     * グループチャットのアバター画像 URL の配列
     * </pre>
     */
    String getAvatarUrls(int index);    /**
     * <pre>
     * グループチャットのアバター画像 URL の配列
     * </pre>
     */
    com.google.protobuf.ByteString
    getAvatarUrlsBytes(int index);

    /**
     * <pre>
     * タイプ
     * </pre>
     */
    int getTypeValue();    /**
     * <pre>
     * タイプ
     * </pre>
     */
    GroupChatTypeEnum getType();

    /**
     * <pre>
     * 大学 ID
     * </pre>
     */
    String getSchoolId();
    /**
     * <pre>
     * 大学 ID
     * </pre>
     */
    com.google.protobuf.ByteString
    getSchoolIdBytes();

    /**
     * <pre>
     * 科目ID
     * </pre>
     */
    String getCourseId();
    /**
     * <pre>
     * 科目ID
     * </pre>
     */
    com.google.protobuf.ByteString
    getCourseIdBytes();

    /**
     * <pre>
     * メンバーの人数
     * </pre>
     */
    int getMemberCount();

    /**
     * <pre>
     * 作成日時
     * </pre>
     */
    long getCreatedTime();

    /**
     * <pre>
     * 加入の承認
     * </pre>
     */
    boolean getJoinApproval();

    /**
     * <pre>
     * メンバーのメッセージ制限
     * </pre>
     */
    boolean getAdminMessageOnly();

    /**
     * <pre>
     * メンバー全員が @all を利用できるか
     * </pre>
     */
    boolean getMemberCanAtAll();

    /**
     * <pre>
     * メンバーが名前を変更できるか
     * </pre>
     */
    boolean getMemberCanUpdateGroupName();

    /**
     * <pre>
     * メンバーがグループのお知らせを変更できるか
     * </pre>
     */
    boolean getMemberCanUpdateGroupNotice();

    /**
     * Every user profile picture of the group, in stored order; the count and index accessors
     * below read this same field.
     */
    java.util.List<UserProfilePicture>
    getUserProfilePicturesList();
    /**
     * The index must lie from 0 to getUserProfilePicturesCount() minus 1; any other index throws
     * IndexOutOfBoundsException.
     */
    UserProfilePicture getUserProfilePictures(int index);
    int getUserProfilePicturesCount();

    /**
     * <pre>
     * 大学のメールアドレスでの検証
     * </pre>
     */
    boolean getSchoolEmailValidation();

    /**
     * <pre>
     * 管理者
     * </pre>
     */
    String getOwner();
    /**
     * <pre>
     * 管理者
     * </pre>
     */
    com.google.protobuf.ByteString
    getOwnerBytes();
}
