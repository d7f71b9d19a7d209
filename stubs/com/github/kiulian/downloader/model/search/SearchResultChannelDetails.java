/*
 * Stand-in for java-youtube-downloader's search result that is a channel.
 */
package com.github.kiulian.downloader.model.search;

public class SearchResultChannelDetails implements SearchResultItem {
}
