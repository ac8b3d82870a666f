/*
 * Purely abstract: subclasses must implement the size, Region child list, adding children, and the
 * level and weight setters.
 */
package app.model;

import java.util.ArrayList;

import model.Region;

public abstract class Layer {
    public abstract int getSize();
    public abstract ArrayList<Region> getChildren();
    public abstract void addChild(Region child);
    public abstract void setLevel(int level);
    public abstract void setWeight(double weight);
}
