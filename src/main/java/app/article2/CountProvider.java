/*
 * Exposes an integer type through a single getter.
 */
package app.article2;

public interface CountProvider {
    int getType();
}
