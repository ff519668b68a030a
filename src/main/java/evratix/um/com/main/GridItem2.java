/*
 * Plain holder pairing an image resource id with a text value.
 */
package evratix.um.com.main;

public class GridItem2 {
	public int img_res;
	public String txt_res;
}
