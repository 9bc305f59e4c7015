/*
 * Describes one logged request (client address, method, URL, parameter notes, upload details)
 * together with a nested author record. Both classes implement Serializable and build multi-line
 * toString output, the author's text being embedded inside the request's.
 */
package com.seltano.ime.module.network.model;

import java.io.Serializable;

public class ServerModel implements Serializable {
    private static final long serialVersionUID = -828322761336296999L;
    /**
     * 客户端IP地址
     */
    public String ip;
    /**
     * 请求方式：post/get/post-fromdata等
     */
    public String method;
    /**
     * url地址
     */
    public String url;
    /**
     * 加密参数解析
     */
    public String des;
    /**
     * 上传参数
     */
    public String upload;
    /**
     * 作者信息
     */
    public Author author;

    /**
     * Fields are printed in a different order from their declaration, with method before ip, and
     * the author's own multi-line text is nested at the end.
     */
    @Override
    public String toString() {
        return "ServerModel{" +
                "\n\t" + "method='" + method + '\'' +
                "\n\t" + "ip='" + ip + '\'' +
                "\n\t" + "url='" + url + '\'' +
                "\n\t" + "des='" + des + '\'' +
                "\n\t" + "upload='" + upload + '\'' +
                "\n\t" + "author=" + author +
                "\n" + '}';
    }

    /**
     * 作者信息
     */
    public class Author implements Serializable {
        private static final long serialVersionUID = 2701611773813762723L;
        public String name;
        public String fullname;
        public String github;
        public String address;
        public String qq;
        public String email;
        public String des;

        @Override
        public String toString() {
            return "Author{" +
                    "\n\t" + "name='" + name + '\'' +
                    "\n\t" + "fullname='" + fullname + '\'' +
                    "\n\t" + "github='" + github + '\'' +
                    "\n\t" + "address='" + address + '\'' +
                    "\n\t" + "qq='" + qq + '\'' +
                    "\n\t" + "email='" + email + '\'' +
                    "\n\t" + "des='" + des + '\'' +
                    "\n" + '}';
        }
    }
}
