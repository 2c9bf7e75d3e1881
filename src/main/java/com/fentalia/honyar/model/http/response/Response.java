/*
 * Generic envelope for an interface reply: a header with a status flag and an error code, plus a
 * payload of type T. The error code string can be looked up in Constant.errorCode to get a
 * message.
 */
package com.fentalia.honyar.model.http.response;

/**
 * 接口返回: header 里 succflag 为 1 表示成功, 否则 errorcode 为错误代码
 */
public class Response<T> {
    private Header header;
    private T data;

    public Header getHeader() {
        return header;
    }

    public void setHeader(Header header) {
        this.header = header;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    /**
     * Status part of a reply, kept separate from the payload so it can be read whatever T is.
     */
    public static class Header {
        /**
         * Being an int, it defaults to 0 when never set, which counts as failure because only 1
         * means success.
         */
        private int succflag;
        private String errorcode;

        public int getSuccflag() {
            return succflag;
        }

        public void setSuccflag(int succflag) {
            this.succflag = succflag;
        }

        public String getErrorcode() {
            return errorcode;
        }

        public void setErrorcode(String errorcode) {
            this.errorcode = errorcode;
        }
    }
}
