/*
 * Stand-in for the abase library's HTTP client (no registry serves it): a real request on a
 * thread of its own, its reply handed to the callback on the main thread. Form fields go
 * url-encoded, or multipart once a file is added. A refused connection or a reply other than
 * 2xx is an onFailure. The system property "ahttp.server" (host:port) sends every request
 * there instead of to the host its URL names.
 */
package com.ccw.abase.core;

import android.os.Handler;
import android.os.Looper;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

/**
 * Posts onStart to the main looper before starting the worker thread, so on that same queue it
 * always runs ahead of the success or failure post. onLoading is never called, so no progress is
 * reported. Any IOException, such as a refused connection or an unreadable file, becomes an
 * HttpException with code 0, while an HTTP error keeps its status code.
 */
public class AHttp {
    public static final String SERVER_PROPERTY = "ahttp.server";

    public void send(final HttpRequest.HttpMethod method, final String url, final RequestParams params,
                     final RequestCallBack<String> callBack) {
        final Handler main = new Handler(Looper.getMainLooper());
        main.post(new Runnable() {
            public void run() {
                callBack.onStart();
            }
        });
        new Thread(new Runnable() {
            public void run() {
                try {
                    final String reply = request(method, url, params);
                    main.post(new Runnable() {
                        public void run() {
                            callBack.onSuccess(new ResponseInfo<String>(reply));
                        }
                    });
                } catch (final HttpException e) {
                    main.post(new Runnable() {
                        public void run() {
                            callBack.onFailure(e, e.getMessage());
                        }
                    });
                }
            }
        }).start();
    }

    private String request(HttpRequest.HttpMethod method, String url, RequestParams params) throws HttpException {
        try {
            URL target = new URL(url);
            String server = System.getProperty(SERVER_PROPERTY);
            if (server != null) {
                target = new URL(target.getProtocol() + "://" + server + target.getFile());
            }
            HttpURLConnection connection = (HttpURLConnection) target.openConnection();
            connection.setRequestMethod(method.name());
            connection.setDoOutput(true);
            for (Map.Entry<String, String> header : params.headers.entrySet()) {
                connection.setRequestProperty(header.getKey(), header.getValue());
            }
            byte[] body = params.fileParams.isEmpty() ? form(params, connection) : multipart(params, connection);
            OutputStream out = connection.getOutputStream();
            out.write(body);
            out.close();
            int status = connection.getResponseCode();
            if (status / 100 != 2) {
                throw new HttpException(status, connection.getResponseMessage());
            }
            return new String(readAll(connection.getInputStream()), "UTF-8");
        } catch (IOException e) {
            throw new HttpException(0, e.toString());
        }
    }

    private byte[] form(RequestParams params, HttpURLConnection connection) throws IOException {
        if (connection.getRequestProperty("Content-Type") == null) {
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=utf-8");
        }
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> field : params.bodyParams.entrySet()) {
            sb.append(sb.length() == 0 ? "" : "&").append(URLEncoder.encode(field.getKey(), "UTF-8"))
                    .append('=').append(URLEncoder.encode(field.getValue(), "UTF-8"));
        }
        return sb.toString().getBytes("UTF-8");
    }

    private byte[] multipart(RequestParams params, HttpURLConnection connection) throws IOException {
        String boundary = "----AHttp" + System.nanoTime();
        connection.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (Map.Entry<String, String> field : params.bodyParams.entrySet()) {
            out.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + field.getKey()
                    + "\"\r\n\r\n" + field.getValue() + "\r\n").getBytes("UTF-8"));
        }
        for (Map.Entry<String, File> file : params.fileParams.entrySet()) {
            out.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + file.getKey()
                    + "\"; filename=\"" + file.getValue().getName()
                    + "\"\r\nContent-Type: application/octet-stream\r\n\r\n").getBytes("UTF-8"));
            out.write(readAll(new FileInputStream(file.getValue())));
            out.write("\r\n".getBytes("UTF-8"));
        }
        out.write(("--" + boundary + "--\r\n").getBytes("UTF-8"));
        return out.toByteArray();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        in.close();
        return out.toByteArray();
    }
}
