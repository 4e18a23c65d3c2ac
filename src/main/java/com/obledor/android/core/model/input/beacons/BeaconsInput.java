package com.obledor.android.core.model.input.beacons;

import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;

import java.util.List;

/**
 * Asks for the beacons available: the beacon SDK's API key (mandatory) and whether scanning starts
 * once the list arrives.
 */
public class BeaconsInput extends BaseInput {

    private String apiKEY;
    private Boolean startScan;

    public BeaconsInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, String apiKEY, Boolean startScan) {
        super(componentTag, extendedProperties);
        this.apiKEY = apiKEY;
        this.startScan = startScan;
    }

    public String getApiKEY() {
        return apiKEY;
    }

    public Boolean getStartScan() {
        return startScan;
    }

    @Override
    public String toString() {
        return "BeaconsInput{" +
                "apiKEY='" + apiKEY + '\'' +
                ", startScan=" + startScan +
                '}';
    }
}
