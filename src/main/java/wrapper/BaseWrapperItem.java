/*
 * An empty class with no fields or methods of its own.
 */
package wrapper;

public class BaseWrapperItem {
}
