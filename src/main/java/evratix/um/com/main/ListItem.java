/*
 * Declares an empty public class with no fields or behavior.
 */
package evratix.um.com.main;

public class ListItem {
}
