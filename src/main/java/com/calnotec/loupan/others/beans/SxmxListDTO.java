package com.calnotec.loupan.others.beans;

/**
 * One option of a voting matter (TpsxVoListDTO.sxmxList). select is the voter's choice; it goes
 * back to the server with the matter when the vote is submitted.
 */
public class SxmxListDTO {

    private String name;

    private boolean select;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
