/*
 * Supplies Retrofit with converters. Request bodies are serialized to JSON by a Jackson
 * ObjectWriter built for the declared parameter type. Response bodies are not parsed at all and
 * are handed back as their full text. MedicalApiClient's progress service registers this factory,
 * which lets queryCardStatus return an rx.Observable<String> that the presenter parses itself.
 */
package com.lorvivan.homesignuser.medical.network;

import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.ObjectWriter;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Objects;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

public class JacksonConverterFactory extends Converter.Factory {
    public static JacksonConverterFactory create() {
        return create(new ObjectMapper());
    }

    public static JacksonConverterFactory create(ObjectMapper mapper) {
        return new JacksonConverterFactory(mapper);
    }

    private final ObjectMapper mapper;

    private JacksonConverterFactory(ObjectMapper mapper) {
        Objects.requireNonNull(mapper, "mapper == null");
        this.mapper = mapper;
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // Ignores both the type and the annotations, so every response comes back as its body
        // text, whatever type the service method declares.
        return new JacksonResponseBodyConverter<>();
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        // Resolves the declared parameter type, generics included, and binds the writer to it, so
        // serialization follows the declared type rather than the value's runtime class.
        JavaType javaType = mapper.getTypeFactory().constructType(type);
        ObjectWriter writer = mapper.writerWithType(javaType);
        return new JacksonRequestBodyConverter<>(writer);
    }

    final class JacksonRequestBodyConverter<T> implements Converter<T, RequestBody> {
        private final MediaType mediaType = MediaType.parse("application/json; charset=UTF-8");
        private final ObjectWriter writer;

        @Override
        public RequestBody convert(T value) throws IOException {
            return toRequestBody(value);
        }

        JacksonRequestBodyConverter(ObjectWriter writer) {
            this.writer = writer;
        }

        public RequestBody toRequestBody(T value) throws IOException {
            // Serializes the whole value into memory, then sends it with the JSON UTF-8 media
            // type.
            byte[] content = writer.writeValueAsBytes(value);
            return RequestBody.create(mediaType, content);
        }
    }

    class JacksonResponseBodyConverter<T> implements Converter<ResponseBody, T> {

        @Override
        public T convert(ResponseBody value) throws IOException {
            return parseBody(value);
        }

        public T parseBody(ResponseBody body) throws IOException {
            // body.string() reads the entire body and closes it. Because the cast is unchecked, a
            // mismatched declared type only fails later, where the result is used.
            return (T) body.string();
        }
    }
}
