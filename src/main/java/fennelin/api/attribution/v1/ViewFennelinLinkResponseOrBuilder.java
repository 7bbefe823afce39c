package fennelin.api.attribution.v1;

/**
 * Read view shared by the message and its Builder, whose getters read its current instance. Unset
 * strings read as "". An unset preview getter returns that type's default instance, not null, so
 * use the has methods to tell an absent preview from an empty one.
 */
public interface ViewFennelinLinkResponseOrBuilder extends
        com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <code>string session_id = 1;</code>
     *
     * @return The sessionId.
     */
    java.lang.String getSessionId();

    /**
     * <code>string session_id = 1;</code>
     *
     * @return The bytes for sessionId.
     */
    com.google.protobuf.ByteString
    getSessionIdBytes();

    /**
     * <code>string user_attribution_id = 2;</code>
     *
     * @return The userAttributionId.
     */
    java.lang.String getUserAttributionId();

    /**
     * <code>string user_attribution_id = 2;</code>
     *
     * @return The bytes for userAttributionId.
     */
    com.google.protobuf.ByteString
    getUserAttributionIdBytes();

    /**
     * <code>.fennelin.api.attribution.v1.UserPreview user_preview = 3;</code>
     *
     * @return Whether the userPreview field is set.
     */
    boolean hasUserPreview();

    /**
     * <code>.fennelin.api.attribution.v1.UserPreview user_preview = 3;</code>
     *
     * @return The userPreview.
     */
    fennelin.api.attribution.v1.UserPreview getUserPreview();

    /**
     * <code>.fennelin.api.attribution.v1.GroupPreview group_preview = 4;</code>
     *
     * @return Whether the groupPreview field is set.
     */
    boolean hasGroupPreview();

    /**
     * <code>.fennelin.api.attribution.v1.GroupPreview group_preview = 4;</code>
     *
     * @return The groupPreview.
     */
    fennelin.api.attribution.v1.GroupPreview getGroupPreview();

    /**
     * <code>.fennelin.api.attribution.v1.VoiceRoomPreview voice_room_preview = 5;</code>
     *
     * @return Whether the voiceRoomPreview field is set.
     */
    boolean hasVoiceRoomPreview();

    /**
     * <code>.fennelin.api.attribution.v1.VoiceRoomPreview voice_room_preview = 5;</code>
     *
     * @return The voiceRoomPreview.
     */
    fennelin.api.attribution.v1.VoiceRoomPreview getVoiceRoomPreview();

    /**
     * Fields 3, 4 and 5 share one slot, so at most one preview is set at a time, and setting one
     * replaces whichever was set before. PREVIEW_NOT_SET means none is set.
     */
    public fennelin.api.attribution.v1.ViewFennelinLinkResponse.PreviewCase getPreviewCase();
}
