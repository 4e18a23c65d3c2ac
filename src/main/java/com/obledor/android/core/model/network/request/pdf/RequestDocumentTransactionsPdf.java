/*
 * Describes a transactions PDF request by a title, a type string and a free-form input payload,
 * and passes the extended properties up to RequestObject. Gson writes the three fields under
 * Title, Type and Input.
 */
package com.obledor.android.core.model.network.request.pdf;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.request.generic.RequestObject;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class RequestDocumentTransactionsPdf extends RequestObject implements Serializable {

    private static final long serialVersionUID = 4481829333205941597L;

    @SerializedName("Title")
    private String title;

    @SerializedName("Type")
    private String type;

    /**
     * Declared as Object, so Gson serializes it according to the runtime class of whatever is
     * stored: a map, a model object or null can all be sent through this one field.
     */
    @SerializedName("Input")
    private Object input;

    /**
     * The title and type Strings sit next to each other, so passing them in swapped order still
     * compiles.
     */
    public RequestDocumentTransactionsPdf(List<ExtendedPropertie> extendedProperties, String title, String type, Object input) {
        super(extendedProperties);
        this.title = title;
        this.type = type;
        this.input = input;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public Object getInput() {
        return input;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setInput(Object input) {
        this.input = input;
    }

    /**
     * The input part of the output comes from the payload's own toString, so its format depends on
     * the stored object's class.
     */
    @Override
    public String toString() {
        return "RequestDocumentTransactionsPdf{" +
                "title='" + title + '\'' +
                ", type='" + type + '\'' +
                ", input=" + input +
                '}';
    }
}
