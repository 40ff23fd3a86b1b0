package com.vivo.mobilead.request;

/**
 * A request that can be run. A request description runs through AdRequest, which sends it over HTTP.
 */
public abstract class BaseRequest2 {
    public Object doRequest() throws RequestException {
        // Only a subclass that is also a BaseRequest can run; any other fails the cast.
        return new AdRequest((BaseRequest) this).doRequest();
    }
}
