/*
 * Stand-in for java-youtube-downloader's filter: a test that picks formats, search results and the like.
 */
package com.github.kiulian.downloader.model;

public interface Filter<T> {

    boolean test(T value);
}
