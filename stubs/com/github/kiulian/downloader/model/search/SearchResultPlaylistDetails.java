/*
 * Stand-in for java-youtube-downloader's search result that is a playlist.
 */
package com.github.kiulian.downloader.model.search;

public class SearchResultPlaylistDetails implements SearchResultItem {
}
