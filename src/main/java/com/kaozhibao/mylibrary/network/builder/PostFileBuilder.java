package com.kaozhibao.mylibrary.network.builder;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

/** A multipart POST: the added files under their field names, and the form parameters. */
public class PostFileBuilder extends RequestBuilder {
    private static final MediaType OCTET = MediaType.parse("application/octet-stream");
    private final List<Object[]> files = new ArrayList<>();

    public PostFileBuilder addFile(String name, String fileName, File file) {
        files.add(new Object[]{name, fileName, file});
        return this;
    }

    @Override
    public Request createRequest() {
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, String> e : params.entrySet()) {
            body.addFormDataPart(e.getKey(), e.getValue());
        }
        for (Object[] f : files) {
            body.addFormDataPart((String) f[0], (String) f[1], RequestBody.create(OCTET, (File) f[2]));
        }
        if (files.isEmpty() && params.isEmpty()) {
            body.addFormDataPart("", "");
        }
        return base().post(body.build()).build();
    }
}
