package io.lanriza.newsreader.data;

import io.lanriza.newsreader.data.model.News;

/**
 * Turns an article link that opened the app into the news item to show.
 */
public interface UriToNewsConverter {

    News convertUri(String uri);
}
