/*
 * Plugs Gson into Retrofit. Requests are written as UTF-8 JSON. Responses are first parsed into a
 * BaseEntity envelope and only then read as the declared type. Bodies with neither a response code
 * nor a message pass straight through, two response codes send the user back to the login screen,
 * and under AppConfig.debug an encrypted payload is decrypted into the envelope's param. fastjson
 * re-serializes the envelope, so the declared type is read from that JSON rather than from the raw
 * text.
 */
package com.lorvivan.ehui.http.converter;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonWriter;
import com.lorvivan.ehui.common.bean.CommonUserInfos;
import com.lorvivan.ehui.http.base.BaseEntity;
import com.lorvivan.ehui.utils.AppConfig;
import com.lorvivan.ehui.utils.AppContext;
import com.lorvivan.ehui.utils.CryptoUtil;
import com.lorvivan.ehui.utils.LogUtil2;
import com.lorvivan.ehui.utils.StringUtils2;
import com.lorvivan.ehui.utils.ToastUtils2;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.StringReader;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.nio.charset.Charset;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import okio.Buffer;

import retrofit2.Converter;
import retrofit2.Retrofit;

public class GsonConverterFactory extends Converter.Factory{

    /**
     * Response codes that clear the stored user and trigger navigation to the login page.
     */
    private static final String RELOGIN_CODE_1 = "050073";
    private static final String RELOGIN_CODE_2 = "110002";

    private final Gson gson;

    public GsonConverterFactory(){
        gson = new Gson();
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new GsonResponseBodyConverter<>(gson, adapter);
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new GsonRequestBodyConverter<>(gson, adapter);
    }


    class GsonRequestBodyConverter<T> implements Converter<T, RequestBody> {
        private final MediaType mediaType = MediaType.parse("application/json; charset=UTF-8");
        private final Charset charset = Charset.forName("UTF-8");
        private final Gson gson;
        private final TypeAdapter<T> adapter;

        @Override
        public RequestBody convert(T value) throws IOException {
            return writeBody(value);
        }

        GsonRequestBodyConverter(Gson gson, TypeAdapter<T> adapter) {
            this.gson = gson;
            this.adapter = adapter;
        }

        public RequestBody writeBody(T value) throws IOException {
            Buffer buffer = new Buffer();
            // The writer encodes into the okio buffer, and closing jsonWriter flushes it; reading
            // the bytes before that close would give a partial or empty body.
            OutputStreamWriter writer = new OutputStreamWriter(buffer.outputStream(), charset);
            JsonWriter jsonWriter = gson.newJsonWriter(writer);
            adapter.write(jsonWriter, value);
            jsonWriter.close();
            return RequestBody.create(mediaType, buffer.readByteString());
        }
    }

    class GsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {

        private final Gson gson;
        private final TypeAdapter<T> adapter;

        @Override
        public T convert(ResponseBody value) throws IOException {
            return readBody(value);
        }

        GsonResponseBodyConverter(Gson gson, TypeAdapter<T> adapter) {
            this.gson = gson;
            this.adapter = adapter;
        }

        public T readBody(ResponseBody value) throws IOException {
            String string = value.string();
            BaseEntity entity = gson.fromJson(string,BaseEntity.class);

            // Example: a body of {"list":[]} with neither respCode nor respMsg is read directly as
            // the target type, skipping the re-login check and decryption.
            if(entity == null || (StringUtils2.isEmpty(entity.getRespCode()) && StringUtils2.isEmpty(entity.getRespMsg()))){
                if (AppContext.isDebug())LogUtil2.log(string);
                return adapter.read(gson.newJsonReader(new StringReader(string)));
            }
            try {
                // The RuntimeException thrown at the end of this branch is caught by the catch
                // below. The caller therefore still receives the envelope read by the last line,
                // after the body is closed.
                if(RELOGIN_CODE_1.equals(entity.getRespCode()) || RELOGIN_CODE_2.equals(entity.getRespCode())){
                    //清除用户信息并跳转到登录页重新登录
                    CommonUserInfos.getInstance().release();
                    // The route is the group prefix, read after release, followed by
                    // LoginActivity, and reLogin=true is passed along as an extra.
                    ARouter.getInstance()
                            .build(CommonUserInfos.getInstance().getGroupPrefix() + "LoginActivity")
                            .withBoolean("reLogin",true)
                            .navigation();
                    ToastUtils2.show(entity.getRespMsg());
                    throw new RuntimeException(entity.getRespMsg());
                }
                //业务参数加密时需要解密
                if (AppConfig.debug){
                    if (AppContext.isDebug())LogUtil2.log(string);
                    //如果后台服务没加密，则返回原数据
                    if (entity.getEncryptData() == null){
                        return adapter.read(gson.newJsonReader(new StringReader(JSON.toJSONString(entity))));
                    }
                    // The decrypted text is parsed by fastjson and stored in param, which is where
                    // the target type finds it.
                    entity.setParam(JSONObject.parse(CryptoUtil.decrypt(entity.getEncryptType(),entity.getEncryptData())));
                }
                string = JSON.toJSONString(entity);
                if (AppContext.isDebug())LogUtil2.log(string);
                return adapter.read(gson.newJsonReader(new StringReader(string)));
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // Runs on every path through the try, including the returns above, so the body is
                // closed before the fallback read below.
                value.close();
            }
            // Reached only after an exception; entity holds what was set before the failure, so
            // param stays unset when decryption throws.
            return adapter.read(gson.newJsonReader(new StringReader(JSON.toJSONString(entity))));
        }

    }
}
