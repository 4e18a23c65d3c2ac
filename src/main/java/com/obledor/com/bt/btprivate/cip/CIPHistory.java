package com.obledor.com.bt.btprivate.cip;

import java.io.Serializable;

/**
 * One past CIP request as shown in the history list: its date (server format
 * yyyy-MM-dd'T'HH:mm:ss), status type, id and request (question) type.
 */
public class CIPHistory implements Serializable {
    private String date;
    private int status;
    private int id;
    private int requestType;

    public CIPHistory(String date, int status, int id, int requestType) {
        this.date = date;
        this.status = status;
        this.id = id;
        this.requestType = requestType;
    }

    public String getDate() {
        return date;
    }

    public int getStatus() {
        return status;
    }

    public int getId() {
        return id;
    }

    public int getRequestType() {
        return requestType;
    }
}
