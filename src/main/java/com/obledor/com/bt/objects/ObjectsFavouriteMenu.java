/*
 * Serializable holder bundling a favorite-insert request with an operation number and an operation
 * id, all three set together by the constructor and replaceable through setters. toString embeds
 * the request's own toString and wraps the two strings in quotes, so an unset string prints as
 * 'null'.
 */
package com.obledor.com.bt.objects;

import com.obledor.android.core.model.network.request.favoritesManagement.RequestInsertCustomerFavorite;

import java.io.Serializable;

public class ObjectsFavouriteMenu implements Serializable {
     /**
      * Since the class is Serializable, serializing it succeeds only if this request object is
      * serializable too.
      */
     private RequestInsertCustomerFavorite requestInsertCustomerFavorite;
     private String operationNumber;
     private String operationId;

    public ObjectsFavouriteMenu(RequestInsertCustomerFavorite requestInsertCustomerFavorite, String operationNumber, String operationId) {
        this.requestInsertCustomerFavorite = requestInsertCustomerFavorite;
        this.operationNumber = operationNumber;
        this.operationId = operationId;
    }

    public RequestInsertCustomerFavorite getRequestInsertCustomerFavorite() {
        return requestInsertCustomerFavorite;
    }

    public void setRequestInsertCustomerFavorite(RequestInsertCustomerFavorite requestInsertCustomerFavorite) {
        this.requestInsertCustomerFavorite = requestInsertCustomerFavorite;
    }

    public String getOperationNumber() {
        return operationNumber;
    }

    public void setOperationNumber(String operationNumber) {
        this.operationNumber = operationNumber;
    }

    public String getOperationId() {
        return operationId;
    }

    public void setOperationId(String operationId) {
        this.operationId = operationId;
    }

    @Override
    public String toString() {
        return "ObjectsFavouriteMenu{" +
                "requestInsertCustomerFavorite=" + requestInsertCustomerFavorite +
                ", operationNumber='" + operationNumber + '\'' +
                ", operationId='" + operationId + '\'' +
                '}';
    }
}
