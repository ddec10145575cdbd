/*
 * Plain mutable holder for one memory-order section: an id, a display name, an int icon value and
 * whether the section is switched on. Unlike the response models, it has no envelope parent and
 * has a setter for every field.
 */
package com.mivelor.glowworm.http.response;

import java.io.Serializable;

/**
 * One section of the memory order (see WordUtils.getMemorySort): id 1 to 6, name, icon, on/off.
 */
public class CustomInfo implements Serializable {

    private int customId;
    private String customName;
    private int customPic;
    private boolean open;

    public int getCustomId() {
        return customId;
    }

    public void setCustomId(int customId) {
        this.customId = customId;
    }

    public String getCustomName() {
        return customName;
    }

    public void setCustomName(String customName) {
        this.customName = customName;
    }

    public int getCustomPic() {
        return customPic;
    }

    public void setCustomPic(int customPic) {
        this.customPic = customPic;
    }

    public boolean isOpen() {
        return open;
    }

    public void setOpen(boolean open) {
        this.open = open;
    }
}
