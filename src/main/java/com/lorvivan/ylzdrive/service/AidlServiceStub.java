package com.lorvivan.ylzdrive.service;

/**
 * The driver service's binder base: a service implements AidlService by extending this class;
 * a client turns the binder it is handed into an AidlService with {@link #asInterface}.
 */
public abstract class AidlServiceStub extends AidlService.Stub {
}
