/*
 * Contract for storing and reading back a single value of type T.
 */
package app.holder;

public interface ValueHolder<T> {

    void setValue(T value);

    T getValue();
}
