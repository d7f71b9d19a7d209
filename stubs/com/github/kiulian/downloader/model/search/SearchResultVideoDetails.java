/*
 * Stand-in for java-youtube-downloader's search result that is a video.
 */
package com.github.kiulian.downloader.model.search;

public class SearchResultVideoDetails implements SearchResultItem {
}
