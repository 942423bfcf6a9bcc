/*
 * Gives each client subclass a lazily made service proxy plus two helpers that a service method
 * chains: build the request map with joinRequest, call the proxy from businessClient, then pass
 * the Observable through startScheduler.
 */
package com.lorvivan.ehui.http.base;

import com.lorvivan.ehui.utils.AppConfig;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Map;

/**
 * Base of the Retrofit clients: T is the Retrofit service interface (the subclass's type
 * argument). {@link #joinRequest} wraps the parameters of one service call in the request
 * envelope, {@link #businessClient()} sends it, {@link #startScheduler} runs it on the io
 * scheduler and answers on the main thread.
 */
public abstract class BaseHttpModel<T> {
    /**
     * Cached per model instance: one proxy is made on first use and reused by every later call.
     */
    private T client;

    protected T businessClient() {
        if (client == null) {
            client = HttpClient.create(serviceClass());
        }
        return client;
    }

    protected Map joinRequest(Map map, String serviceName) {
        return AppConfig.buildParams(map, serviceName);
    }

    protected <R> Observable<R> startScheduler(Observable<R> observable) {
        return observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Walks from the runtime class up, checking each generic superclass for a type argument that
     * is an interface. Example: FooApi extends BaseApi<FooService> yields FooService at the first
     * step. A generic subclass X<S> extends BaseApi<S> passes only type variables, which are not
     * Class objects, so the walk ends at the exception.
     */
    @SuppressWarnings("unchecked")
    private Class<T> serviceClass() {
        for (Class<?> c = getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            Type type = c.getGenericSuperclass();
            if (type instanceof ParameterizedType) {
                for (Type arg : ((ParameterizedType) type).getActualTypeArguments()) {
                    if (arg instanceof Class && ((Class<?>) arg).isInterface()) {
                        return (Class<T>) arg;
                    }
                }
            }
        }
        throw new IllegalStateException(getClass() + " names no service interface");
    }
}
