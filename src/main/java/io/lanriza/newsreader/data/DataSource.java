package io.lanriza.newsreader.data;

import io.lanriza.newsreader.data.model.News;
import io.lanriza.newsreader.data.model.NewsDetails;
import io.lanriza.newsreader.data.model.Response;

import java.util.List;

import rx.Observable;

/**
 * Where the news come from. The observables load off the main thread and deliver on it.
 */
public interface DataSource {

    Observable<Response<List<News>>> getNewsList(Target target);

    Observable<Response<NewsDetails>> getNewsDetails(String newsUrl);

    Observable<Response<NewsDetails>> getNewsDetails(int newsId);
}
