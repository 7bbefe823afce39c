// Stand-in for the Places SDK client (not served): the app creates it and calls none of its
// requests.
package com.google.android.libraries.places.api.net;

public interface PlacesClient {
}
