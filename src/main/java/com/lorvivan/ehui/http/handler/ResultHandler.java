package com.lorvivan.ehui.http.handler;

/** Handles the results of the http/https requests of an {@code HttpConfig}. */
public interface ResultHandler {
}
