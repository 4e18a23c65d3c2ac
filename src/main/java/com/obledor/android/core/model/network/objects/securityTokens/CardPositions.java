/*
 * Holds a list of position strings and one sequence string, read from the "Positions" and
 * "PositionsSequence" JSON keys, with getters, setters and a toString that prints both.
 */
package com.obledor.android.core.model.network.objects.securityTokens;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class CardPositions implements Serializable {

    /**
     * The empty-list initializer is replaced by whatever the constructor receives, null included.
     * When Gson builds the object without a no-argument constructor the initializer does not run,
     * so a missing "Positions" key leaves this null.
     */
    @SerializedName("Positions")
    private ArrayList<String> positions = new ArrayList<>();

    @SerializedName("PositionsSequence")
    private String positionsSequence;

    public CardPositions(ArrayList<String> positions, String positionsSequence) {
        this.positions = positions;
        this.positionsSequence = positionsSequence;
    }


    public ArrayList<String> getPositions() {
        return positions;
    }

    public String getPositionsSequence() {
        return positionsSequence;
    }

    public void setPositions(ArrayList<String> positions) {
        this.positions = positions;
    }

    public void setPositionsSequence(String positionsSequence) {
        this.positionsSequence = positionsSequence;
    }

    @Override
    public String toString() {
        return "CardPositions{" +
                "positions=" + positions +
                ", positionsSequence='" + positionsSequence + '\'' +
                '}';
    }
}
