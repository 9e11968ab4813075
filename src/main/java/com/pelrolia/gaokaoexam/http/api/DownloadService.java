package com.pelrolia.gaokaoexam.http.api;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * 文件下载的API
 */
public interface DownloadService {
    //use annotation to specify download url
    @Streaming
    @GET
    Observable<ResponseBody> download(@Url String url);
}
