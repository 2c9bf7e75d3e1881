/* Stand-in for xUtils' HttpRequest: only the method names AHttp sends. */
package com.lidroid.xutils.http.client;

public class HttpRequest {
    public enum HttpMethod {
        POST
    }
}
