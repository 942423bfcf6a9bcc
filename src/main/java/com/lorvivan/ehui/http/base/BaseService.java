package com.lorvivan.ehui.http.base;

/** A Retrofit client of an ehui server: see {@link BaseHttpModel}. */
public abstract class BaseService<T> extends BaseHttpModel<T> {
}
