/*
 * Read-only view shared by the profile-search response message and its builder: an optional error
 * status, an indexed list of profiles, and optional paging information.
 */
package fennelin.api.user.v1;

import com.google.protobuf.MessageLiteOrBuilder;

import fennelin.api.v1.rpc.Status;

public interface SearchUserProfilesResponseOrBuilder extends MessageLiteOrBuilder {
    boolean hasError();

    Status getError();

    java.util.List<fennelin.api.user.v1.UserProfile>
    getProfilesList();
    fennelin.api.user.v1.UserProfile getProfiles(int index);
    int getProfilesCount();

    boolean hasPagingResponse();

    fennelin.api.common.paging.v1.PagingResponse getPagingResponse();
}
