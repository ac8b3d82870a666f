/*
 * One-method interface that receives an existing T instance and returns nothing.
 */
package inject;

public interface MembersInjector<T> {

    void injectMembers(T instance);
}
