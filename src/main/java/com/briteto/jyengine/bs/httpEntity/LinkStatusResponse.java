/*
 * Carries a reply made of an int status, a message string and a LinkStatus payload whose only
 * field is the string has_gl. isSuccess is true only when status is exactly 200; every other code,
 * including the default 0 of an unset reply, counts as failure.
 */
package com.briteto.jyengine.bs.httpEntity;

import java.io.Serializable;

public class LinkStatusResponse implements Serializable {

    public int status;
    public String msg;
    public LinkStatus data;

    public LinkStatus getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public int getStatus() {
        return status;
    }

    public boolean isSuccess() {
        return status==200;
    }

    public void setData(LinkStatus data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * An inner (non-static) class, so each LinkStatus instance needs an enclosing
     * LinkStatusResponse instance to be created.
     */
    public class LinkStatus {

        public String has_gl;

        public String getHas_gl() {
            return has_gl;
        }

        public void setHas_gl(String has_gl) {
            this.has_gl = has_gl;
        }
    }

}
