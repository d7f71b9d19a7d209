/*
 * Stand-in for NewPipe Extractor's cache of the manifests made for streams, by key.
 */
package org.schabi.newpipe.extractor.utils;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ManifestCreatorCache<K, V> {

    private final Map<K, V> entries = new ConcurrentHashMap<>();

    public static <K, V> void removeEntry(ManifestCreatorCache<K, V> cache, Map.Entry<K, V> entry) {
        cache.entries.remove(entry.getKey());
    }

    public V get(K key) {
        return entries.get(key);
    }

    public void put(K key, V value) {
        entries.put(key, value);
    }
}
