package com.kaozhibao.mylibrary.network.builder;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

/** A POST whose body is one string; its media type is the Content-Type header when one is set. */
public class PostStringBuilder extends RequestBuilder {
    private static final String DEFAULT_TYPE = "application/json; charset=utf-8";
    private String content = "";

    public PostStringBuilder content(String content) {
        this.content = content == null ? "" : content;
        return this;
    }

    @Override
    public Request createRequest() {
        String type = headers.containsKey("Content-Type") ? headers.get("Content-Type") : DEFAULT_TYPE;
        MediaType mediaType = MediaType.parse(type);
        if (mediaType != null && mediaType.charset() == null) {
            mediaType = MediaType.parse(type + "; charset=utf-8");
        }
        return base().post(RequestBody.create(mediaType, content)).build();
    }
}
