package evratix.um.com.tree;

import java.util.ArrayList;

/**
 * SKELETON: to be filled under issue 7.
 */
public class TreeElement {
	private String id;
	private String name;
	private Object tag;
	private ArrayList<TreeElement> childs = new ArrayList<TreeElement>();

	public TreeElement(String id, String name, String value, boolean hasChild, TreeElement parent) {
		this.id = id;
		this.name = name;
	}

	public String getId() {
		return id;
	}

	public void setTag(Object tag) {
		this.tag = tag;
	}

	public void addChild(TreeElement child) {
		childs.add(child);
	}
}
