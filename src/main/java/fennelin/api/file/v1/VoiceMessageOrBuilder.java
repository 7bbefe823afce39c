package fennelin.api.file.v1;

import com.google.protobuf.MessageLiteOrBuilder;

/**
 * The uint64 size is held in a signed long, so huge sizes read negative.
 */
public interface VoiceMessageOrBuilder extends
        MessageLiteOrBuilder {
    
    /**
     * <pre>
     * 文件大小，单位（B-Byte）
     * </pre>
     *
     * <code>uint64 size_in_bytes = 1;</code>
     * @return The sizeInBytes.
     */
    long getSizeInBytes();
}
