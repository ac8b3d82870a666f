/*
 * Abstract contract only: subclasses supply the size, the Span member list, adding members and the
 * rank.
 */
package app.model;

import java.util.ArrayList;

import model.Span;

public abstract class Group2 {
    public abstract int getSize();
    public abstract ArrayList<Span> getMembers();
    public abstract void addMember(Span member);
    public abstract void setRank(int rank);
}
