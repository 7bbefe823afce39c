package fennelin.api.circle.operation.v1;

import com.google.protobuf.MessageLiteOrBuilder;

import java.util.List;

/**
 * Read access shared by the message and its builder. With no stats the list is empty and the count
 * zero; getStats throws for indexes outside that count.
 */
public interface GetPostStatsResponseOrBuilder extends
        MessageLiteOrBuilder {
    /**
     * repeated .fennelin.api.circle.operation.v1.GetPostStatsResponse.PostStats stats = 1;
     *
     * @return A list containing the stats.
     */
    List<GetPostStatsResponse.PostStats> getStatsList();

    /**
     * repeated .fennelin.api.circle.operation.v1.GetPostStatsResponse.PostStats stats = 1;
     *
     * @return The count of stats.
     */
    int getStatsCount();

    /**
     * repeated .fennelin.api.circle.operation.v1.GetPostStatsResponse.PostStats stats = 1;
     *
     * @param index The index of the element to return.
     * @return The stats at the given index.
     */
    GetPostStatsResponse.PostStats getStats(int index);
}
