/*
 * Read access shared by the message and its builder; an unset upload URL reads as the default
 * instance.
 */
package fennelin.api.circle.v1;

import com.google.protobuf.MessageLiteOrBuilder;

public interface GetVideoUploadURLResponseOrBuilder extends MessageLiteOrBuilder {
    boolean hasVideoUploadUrl();

    VideoUploadURL getVideoUploadUrl();
}
