package fennelin.api.campus.v1;

import com.google.protobuf.GeneratedMessageLite;

public final class UpdateUserCoursesResponse extends GeneratedMessageLite<UpdateUserCoursesResponse, UpdateUserCoursesResponse.Builder> implements fennelin.api.campus.v1.UpdateUserCoursesResponseOrBuilder {
    private UpdateUserCoursesResponse() {
        courses_ = emptyProtobufList();
    }
    public static final int COURSES_FIELD_NUMBER = 1;
    private com.google.protobuf.Internal.ProtobufList<fennelin.api.campus.v1.Course> courses_;

    /**
     * <pre>
     * 用户的课程
     * </pre>
     *
     * <code>repeated .fennelin.api.campus.v1.Course courses = 1;</code>
     */
    @java.lang.Override
    public java.util.List<fennelin.api.campus.v1.Course> getCoursesList() {
        return courses_;
    }

    /**
     * <pre>
     * 用户的课程
     * </pre>
     *
     * <code>repeated .fennelin.api.campus.v1.Course courses = 1;</code>
     */
    public java.util.List<? extends fennelin.api.campus.v1.CourseOrBuilder>
            getCoursesOrBuilderList() {
        return courses_;
    }

    /**
     * <pre>
     * 用户的课程
     * </pre>
     *
     * <code>repeated .fennelin.api.campus.v1.Course courses = 1;</code>
     */
    @java.lang.Override
    public int getCoursesCount() {
        return courses_.size();
    }
    /**
     * <pre>
     * 用户的课程
     * </pre>
     *
     * <code>repeated .fennelin.api.campus.v1.Course courses = 1;</code>
     */
    @java.lang.Override
    public fennelin.api.campus.v1.Course getCourses(int index) {
        return courses_.get(index);
    }
    /**
     * <pre>
     * 用户的课程
     * </pre>
     *
     * <code>repeated .fennelin.api.campus.v1.Course courses = 1;</code>
     */
    public fennelin.api.campus.v1.CourseOrBuilder getCoursesOrBuilder(
            int index) {
        return courses_.get(index);
    }
    private void ensureCoursesIsMutable() {
        com.google.protobuf.Internal.ProtobufList<fennelin.api.campus.v1.Course> tmp = courses_;
        if (!tmp.isModifiable()) {
            courses_ =
                    com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
        }
    }

    /**
     * <pre>
     * 用户的课程
     * </pre>
     *
     * <code>repeated .fennelin.api.campus.v1.Course courses = 1;</code>
     */
    private void setCourses(
            int index, fennelin.api.campus.v1.Course value) {
        value.getClass();
        ensureCoursesIsMutable();
        courses_.set(index, value);
    }

    /**
     * <pre>
     * 用户的课程
     * </pre>
     *
     * <code>repeated .fennelin.api.campus.v1.Course courses = 1;</code>
     */
    private void addCourses(fennelin.api.campus.v1.Course value) {
        value.getClass();
        ensureCoursesIsMutable();
        courses_.add(value);
    }

    /**
     * <pre>
     * 用户的课程
     * </pre>
     *
     * <code>repeated .fennelin.api.campus.v1.Course courses = 1;</code>
     */
    private void addCourses(
            int index, fennelin.api.campus.v1.Course value) {
        value.getClass();
        ensureCoursesIsMutable();
        courses_.add(index, value);
    }

    /**
     * <pre>
     * 用户的课程
     * </pre>
     *
     * <code>repeated .fennelin.api.campus.v1.Course courses = 1;</code>
     */
    private void addAllCourses(
            java.lang.Iterable<? extends fennelin.api.campus.v1.Course> values) {
        ensureCoursesIsMutable();
        com.google.protobuf.AbstractMessageLite.addAll(
                values, courses_);
    }

    /**
     * <pre>
     * 用户的课程
     * </pre>
     *
     * <code>repeated .fennelin.api.campus.v1.Course courses = 1;</code>
     */
    private void clearCourses() {
        courses_ = emptyProtobufList();
    }

    /**
     * <pre>
     * 用户的课程
     * </pre>
     *
     * <code>repeated .fennelin.api.campus.v1.Course courses = 1;</code>
     */
    private void removeCourses(int index) {
        ensureCoursesIsMutable();
        courses_.remove(index);
    }

    public static fennelin.api.campus.v1.UpdateUserCoursesResponse parseFrom(
            java.nio.ByteBuffer data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static fennelin.api.campus.v1.UpdateUserCoursesResponse parseFrom(
            java.nio.ByteBuffer data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static fennelin.api.campus.v1.UpdateUserCoursesResponse parseFrom(
            com.google.protobuf.ByteString data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static fennelin.api.campus.v1.UpdateUserCoursesResponse parseFrom(
            com.google.protobuf.ByteString data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static fennelin.api.campus.v1.UpdateUserCoursesResponse parseFrom(byte[] data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static fennelin.api.campus.v1.UpdateUserCoursesResponse parseFrom(
            byte[] data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static fennelin.api.campus.v1.UpdateUserCoursesResponse parseFrom(java.io.InputStream input)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }
    public static fennelin.api.campus.v1.UpdateUserCoursesResponse parseFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static fennelin.api.campus.v1.UpdateUserCoursesResponse parseDelimitedFrom(java.io.InputStream input)
            throws java.io.IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static fennelin.api.campus.v1.UpdateUserCoursesResponse parseDelimitedFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static fennelin.api.campus.v1.UpdateUserCoursesResponse parseFrom(
            com.google.protobuf.CodedInputStream input)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }
    public static fennelin.api.campus.v1.UpdateUserCoursesResponse parseFrom(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(fennelin.api.campus.v1.UpdateUserCoursesResponse prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Protobuf type {@code fennelin.api.campus.v1.UpdateUserCoursesResponse}
     */
    public static final class Builder extends
            com.google.protobuf.GeneratedMessageLite.Builder<
                    fennelin.api.campus.v1.UpdateUserCoursesResponse, Builder> implements
            // @@protoc_insertion_point(builder_implements:fennelin.api.campus.v1.UpdateUserCoursesResponse)
            fennelin.api.campus.v1.UpdateUserCoursesResponseOrBuilder {
        // Construct using fennelin.api.campus.v1.UpdateUserCoursesResponse.newBuilder()
        private Builder() {
            super(DEFAULT_INSTANCE);
        }


        /**
         * <pre>
         * 用户的课程
         * </pre>
         *
         * <code>repeated .fennelin.api.campus.v1.Course courses = 1;</code>
         */
        @java.lang.Override
        public java.util.List<fennelin.api.campus.v1.Course> getCoursesList() {
            return java.util.Collections.unmodifiableList(
                    instance.getCoursesList());
        }

        /**
         * <pre>
         * 用户的课程
         * </pre>
         *
         * <code>repeated .fennelin.api.campus.v1.Course courses = 1;</code>
         */
        @java.lang.Override
        public int getCoursesCount() {
            return instance.getCoursesCount();
        }/**
         * <pre>
         * 用户的课程
         * </pre>
         *
         * <code>repeated .fennelin.api.campus.v1.Course courses = 1;</code>
         */
        @java.lang.Override
        public fennelin.api.campus.v1.Course getCourses(int index) {
            return instance.getCourses(index);
        }
        /**
         * <pre>
         * 用户的课程
         * </pre>
         *
         * <code>repeated .fennelin.api.campus.v1.Course courses = 1;</code>
         */
        public Builder setCourses(
                int index, fennelin.api.campus.v1.Course value) {
            copyOnWrite();
            instance.setCourses(index, value);
            return this;
        }
        /**
         * <pre>
         * 用户的课程
         * </pre>
         *
         * <code>repeated .fennelin.api.campus.v1.Course courses = 1;</code>
         */
        public Builder setCourses(
                int index, fennelin.api.campus.v1.Course.Builder builderForValue) {
            copyOnWrite();
            instance.setCourses(index, builderForValue.build());
            return this;
        }
        /**
         * <pre>
         * 用户的课程
         * </pre>
         *
         * <code>repeated .fennelin.api.campus.v1.Course courses = 1;</code>
         */
        public Builder addCourses(fennelin.api.campus.v1.Course value) {
            copyOnWrite();
            instance.addCourses(value);
            return this;
        }
        /**
         * <pre>
         * 用户的课程
         * </pre>
         *
         * <code>repeated .fennelin.api.campus.v1.Course courses = 1;</code>
         */
        public Builder addCourses(
                int index, fennelin.api.campus.v1.Course value) {
            copyOnWrite();
            instance.addCourses(index, value);
            return this;
        }
        /**
         * <pre>
         * 用户的课程
         * </pre>
         *
         * <code>repeated .fennelin.api.campus.v1.Course courses = 1;</code>
         */
        public Builder addCourses(
                fennelin.api.campus.v1.Course.Builder builderForValue) {
            copyOnWrite();
            instance.addCourses(builderForValue.build());
            return this;
        }
        /**
         * <pre>
         * 用户的课程
         * </pre>
         *
         * <code>repeated .fennelin.api.campus.v1.Course courses = 1;</code>
         */
        public Builder addCourses(
                int index, fennelin.api.campus.v1.Course.Builder builderForValue) {
            copyOnWrite();
            instance.addCourses(index, builderForValue.build());
            return this;
        }
        /**
         * <pre>
         * 用户的课程
         * </pre>
         *
         * <code>repeated .fennelin.api.campus.v1.Course courses = 1;</code>
         */
        public Builder addAllCourses(
                java.lang.Iterable<? extends fennelin.api.campus.v1.Course> values) {
            copyOnWrite();
            instance.addAllCourses(values);
            return this;
        }
        /**
         * <pre>
         * 用户的课程
         * </pre>
         *
         * <code>repeated .fennelin.api.campus.v1.Course courses = 1;</code>
         */
        public Builder clearCourses() {
            copyOnWrite();
            instance.clearCourses();
            return this;
        }
        /**
         * <pre>
         * 用户的课程
         * </pre>
         *
         * <code>repeated .fennelin.api.campus.v1.Course courses = 1;</code>
         */
        public Builder removeCourses(int index) {
            copyOnWrite();
            instance.removeCourses(index);
            return this;
        }

        // @@protoc_insertion_point(builder_scope:fennelin.api.campus.v1.UpdateUserCoursesResponse)
    }
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    @java.lang.Override
    protected final java.lang.Object dynamicMethod(
            com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
            java.lang.Object arg0, java.lang.Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new fennelin.api.campus.v1.UpdateUserCoursesResponse();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                java.lang.Object[] objects = new java.lang.Object[] {
                        "courses_",
                        fennelin.api.campus.v1.Course.class,
                };
                java.lang.String info =
                        "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0000\u0001\u001b";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<fennelin.api.campus.v1.UpdateUserCoursesResponse> parser = PARSER;
                if (parser == null) {
                    synchronized (fennelin.api.campus.v1.UpdateUserCoursesResponse.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<fennelin.api.campus.v1.UpdateUserCoursesResponse>(
                                            DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED: {
                return (byte) 1;
            }
            case SET_MEMOIZED_IS_INITIALIZED: {
                return null;
            }
        }
        throw new UnsupportedOperationException();
    }


    // @@protoc_insertion_point(class_scope:fennelin.api.campus.v1.UpdateUserCoursesResponse)
    private static final fennelin.api.campus.v1.UpdateUserCoursesResponse DEFAULT_INSTANCE;
    static {
        // New instances are implicitly immutable so no need to make
        // immutable.
        UpdateUserCoursesResponse defaultInstance = new UpdateUserCoursesResponse();
        DEFAULT_INSTANCE = defaultInstance;
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                UpdateUserCoursesResponse.class, defaultInstance);
    }

    public static fennelin.api.campus.v1.UpdateUserCoursesResponse getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<UpdateUserCoursesResponse> PARSER;

    public static com.google.protobuf.Parser<fennelin.api.campus.v1.UpdateUserCoursesResponse> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
