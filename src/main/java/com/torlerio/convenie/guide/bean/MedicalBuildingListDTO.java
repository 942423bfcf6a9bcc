/*
 * Groups a building's name with its floors, each a MedicalBuildingDTO, in a Serializable bean.
 */
package com.torlerio.convenie.guide.bean;

import java.io.Serializable;
import java.util.List;

public class MedicalBuildingListDTO implements Serializable {

    private String buildingName;
    /**
     * Null until set; the getter returns the held list itself, not a copy.
     */
    private List<MedicalBuildingDTO> floors;

    public String getBuildingName() {
        return buildingName;
    }

    public void setBuildingName(String buildingName) {
        this.buildingName = buildingName;
    }

    public List<MedicalBuildingDTO> getFloors() {
        return floors;
    }

    public void setFloors(List<MedicalBuildingDTO> floors) {
        this.floors = floors;
    }
}
