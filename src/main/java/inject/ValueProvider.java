/*
 * One-method interface handing back a T on each get() call.
 */
package inject;

public interface ValueProvider<T> {

    T get();
}
