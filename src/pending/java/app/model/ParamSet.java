/*
 * Declares only abstract methods and no state; subclasses provide the Node item list, the
 * key-to-Series map, per-key double get and set, and the enabled flag.
 */
package app.model;

import java.util.ArrayList;
import java.util.HashMap;

import model.Node;
import model.Series;

public abstract class ParamSet {
    public abstract ArrayList<Node> getItems();
    public abstract HashMap<String, Series> getValues();
    public abstract double getValue(String key);
    public abstract void setValue(String key, double value);
    public abstract void setEnabled(boolean enabled);
}
