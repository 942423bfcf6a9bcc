/*
 * Applies the same checks to OCR replies, reading errorcode and errormsg instead of msgCode and
 * msg. It throws WebException so that WebFailAction reports both services' failures the same way.
 */
package com.fenbetor.library.retrofit;

import com.fenbetor.library.entity.ocr.ResponseData;

import rx.functions.Action1;

/** Like {@link WebSuccessAction}, for the OCR service's replies (errorcode 0 = success). */
public abstract class WebSuccessActionOcr<T extends ResponseData> implements Action1<T> {
    @Override
    public void call(T t) {
        if (t == null) throw new WebException("识别服务无响应");
        if (!t.isSuccess()) throw new WebException(t.getErrormsg() == null || t.getErrormsg().isEmpty() ? "识别失败" : t.getErrormsg());
        onSuccess(t);
    }

    public abstract void onSuccess(T t);
}
