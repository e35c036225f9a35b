/*
 * Adapts a list of EducationInfo entries to the wheel adapter contract, using each entry's name as
 * the item text.
 */
package com.alritec.tool.wheel;

import com.alritec.shenjindai.bean.EducationInfo;

import java.util.List;

/**
 * Wheel adapter showing the names of education entries.
 */
public class StrericWheelAdapter implements WheelAdapter {
    private List<EducationInfo> strContents;
    

    public StrericWheelAdapter(List<EducationInfo> strContents) {
        this.strContents = strContents;
    }

    public List<EducationInfo> getStrContents() {
        return strContents;
    }

    public void setStrContents(List<EducationInfo> strContents) {
        this.strContents = strContents;
    }
    
    /**
     * An index outside 0 to count minus 1 returns null instead of throwing.
     */
    public String getItem(int index) {
        if (index >= 0 && index < getItemsCount()) {
            return strContents.get(index).getName();
        }
        return null;
    }

    public int getItemsCount() {
        return strContents.size();
    }

    @Override
    public int getMaximumLength() {
        // A fixed 5, whatever the names' actual lengths.
        return 5;
    }
}
