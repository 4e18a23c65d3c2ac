/*
 * Request body that carries a list of pre-login widgets plus the extended properties handed to the
 * inherited request constructor; Gson writes the list under the JSON key "Widgets".
 */
package com.obledor.android.core.model.network.request.widgets;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.widgets.InputPreLoginWidgets;
import com.obledor.android.core.model.network.request.generic.RequestObject;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class RequestPreLoginWidgetsModifyOrDelete extends RequestObject implements Serializable {

    private static final long serialVersionUID = 2966826323882194292L;

    /**
     * Written as "Widgets"; with Gson's default settings a null list is left out of the JSON.
     */
    @SerializedName("Widgets")
    private List<InputPreLoginWidgets> widgets;

    public RequestPreLoginWidgetsModifyOrDelete(List<ExtendedPropertie> extendedProperties, List<InputPreLoginWidgets> widgets) {
        super(extendedProperties);
        this.widgets = widgets;
    }

    public List<InputPreLoginWidgets> getWidgets() {
        return widgets;
    }

    public void setWidgets(List<InputPreLoginWidgets> widgets) {
        this.widgets = widgets;
    }

    @Override
    public String toString() {
        // Prints only the widget list, not the inherited extended properties.
        return "RequestPreLoginWidgetsModifyOrDelete{" +
                "widgets=" + widgets +
                '}';
    }
}
