/*
 * A callback contract with one load method that takes no arguments and returns nothing.
 */
package unnamed;

public interface LoadCallback {
    void load();
}
