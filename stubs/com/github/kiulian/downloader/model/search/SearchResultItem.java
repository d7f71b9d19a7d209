/*
 * Stand-in for java-youtube-downloader's search result: a video, channel, playlist or shelf.
 */
package com.github.kiulian.downloader.model.search;

public interface SearchResultItem {
}
