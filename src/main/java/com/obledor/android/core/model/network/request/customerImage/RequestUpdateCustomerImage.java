/*
 * Pairs a customer number with a new image, both as strings, to update that customer's picture;
 * extended properties go to RequestObject, and Gson writes the CustomerNumber and Image keys.
 */
package com.obledor.android.core.model.network.request.customerImage;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.request.generic.RequestObject;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class RequestUpdateCustomerImage extends RequestObject implements Serializable {

    private static final long serialVersionUID = -484455589941775954L;

    @SerializedName("CustomerNumber")
    private String customerNumber;

    /**
     * The image is carried as text rather than bytes, so any binary picture must be encoded to a
     * string before it is passed in.
     */
    @SerializedName("Image")
    private String image;

    public RequestUpdateCustomerImage(List<ExtendedPropertie> extendedProperties, String customerNumber, String image) {
        super(extendedProperties);
        this.customerNumber = customerNumber;
        this.image = image;
    }

    public String getCustomerNumber() {
        return customerNumber;
    }

    public String getImage() {
        return image;
    }

    public void setCustomerNumber(String customerNumber) {
        this.customerNumber = customerNumber;
    }

    public void setImage(String image) {
        this.image = image;
    }

    @Override
    public String toString() {
        // The whole image string is concatenated, so the output grows with the size of the image.
        return "RequestUpdateCustomerImage{" +
                "customerNumber='" + customerNumber + '\'' +
                ", image='" + image + '\'' +
                '}';
    }
}
