package fennelin.api.campus.v1;

/**
 * Read-only view shared by the message and its Builder. getSchool never returns null, so use
 * hasSchool to tell an unset school apart. getStatus turns numbers outside 0 to 3 into
 * UNRECOGNIZED, while getStatusValue keeps the raw number.
 */
public interface UserSchoolOrBuilder extends
        // @@protoc_insertion_point(interface_extends:fennelin.api.campus.v1.UserSchool)
        com.google.protobuf.MessageLiteOrBuilder {

        /**
         * <pre>
         * 学校信息
         * </pre>
         *
         * <code>.fennelin.api.campus.v1.School school = 1;</code>
         */
        boolean hasSchool();
        /**
         * <pre>
         * 学校信息
         * </pre>
         *
         * <code>.fennelin.api.campus.v1.School school = 1;</code>
         */
        fennelin.api.campus.v1.School getSchool();

        /**
         * <pre>
         * 验证情况
         * </pre>
         *
         * <code>.fennelin.api.campus.v1.UserSchool.VerifyStatus status = 2;</code>
         * @return The enum numeric value on the wire for status.
         */
        int getStatusValue();
        /**
         * <pre>
         * 验证情况
         * </pre>
         *
         * <code>.fennelin.api.campus.v1.UserSchool.VerifyStatus status = 2;</code>
         * @return The status.
         */
        fennelin.api.campus.v1.UserSchool.VerifyStatus getStatus();

        /**
         * <pre>
         * 最后一次更新时间戳
         * </pre>
         *
         * <code>int64 latest_updated_time = 3;</code>
         * @return The latestUpdatedTime.
         */
        long getLatestUpdatedTime();
}
