/*
 * Declares an abstract model with no fields and no implemented methods; every operation, from the
 * section, series and label getters to the mutators taking keys, values, an index, a scale and a
 * visibility flag, must come from a subclass.
 */
package app.model;

import java.util.ArrayList;
import java.util.HashMap;

import model.Label;
import model.Section;
import model.Series;

public abstract class Document {
    public abstract ArrayList<Section> getSegments();
    public abstract int getCount();
    public abstract HashMap<String, Series> getEntries();
    public abstract double getWeight(String key);
    public abstract ArrayList<Label> getMarks();
    public abstract ArrayList<Label> getNotes();
    public abstract void addItem(String key, double value, int index);
    public abstract void setIndex(int index);
    public abstract void setScale(double scale);
    public abstract void putValue(String key, double value);
    public abstract void setVisible(boolean visible);
}
