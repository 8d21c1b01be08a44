/*
 * Abstract record exposing a request event, its timestamp and its result.
 */
package com.ralvolio.translator;

public abstract class RequestRecord {

    public abstract TransportEvent getRequest();

    public abstract long getTimestamp();

    public abstract RequestResult getResult();
}
