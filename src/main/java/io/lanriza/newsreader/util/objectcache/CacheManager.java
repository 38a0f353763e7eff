package io.lanriza.newsreader.util.objectcache;

/**
 * Object cache shared by the news screens. Nothing is cached in it yet.
 */
public class CacheManager {
}
