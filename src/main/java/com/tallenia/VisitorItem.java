/*
 * A Serializable record for one list entry; the list adapter reads its image URL, label, rating
 * tier and per-item unlocked flag. String fields start empty and numbers start at zero, so an item
 * built without setters shows an empty label and falls into the lowest rating tier.
 */
package com.tallenia;

import java.io.Serializable;

public class VisitorItem implements Serializable {

    String key = "";
    String imageUrl = "";
    String label = "";
    String extra = "";
    String subtitle = "";
    /**
     * Only read through isUnlocked; it is separate from locked, which has its own getter and
     * setter and is not consulted by the adapter.
     */
    boolean unlocked = false;
    public boolean isUnlocked() {
		return unlocked;
	}

	public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public int getPoints() {
        return points;
    }

    public void setPoints(int points) {
        this.points = points;
    }

    public int getRating() {
        return rating;
    }

    public void setRating(int rating) {
        this.rating = rating;
    }

    int position = 0;
    boolean selected = false;
    String note = "";
    private int points = 0;
    int rating = 0;
    String iconName = "";
    boolean locked = false;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getIconName() {
        return iconName;
    }

    public void setIconName(String iconName) {
        this.iconName = iconName;
    }

    public boolean isLocked() {
        return locked;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

}
