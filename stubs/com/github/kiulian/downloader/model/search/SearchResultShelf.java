/*
 * Stand-in for java-youtube-downloader's search result that is a shelf (a titled group of videos).
 */
package com.github.kiulian.downloader.model.search;

public class SearchResultShelf implements SearchResultItem {
}
