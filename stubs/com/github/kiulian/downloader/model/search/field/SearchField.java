/*
 * Stand-in for java-youtube-downloader's search field: one filter or sort option of a search, as the bytes that
 * encode it in the search parameters.
 */
package com.github.kiulian.downloader.model.search.field;

public interface SearchField {

    byte[] data();
}
