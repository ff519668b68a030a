/*
 * A node of an expandable tree holding an id, name, child flag, depth, expanded flag, an opaque
 * tag and its child list. The depth is set only by addChild, so roots stay at level 0.
 */
package evratix.um.com.tree;

import java.util.ArrayList;

/**
 * 树节点：名称、层级、展开状态和子节点
 */
public class TreeElement {
	private String id;
	private String name;
	private boolean hasChild;
	private int level;
	private boolean expanded;
	private Object tag;
	private ArrayList<TreeElement> childs = new ArrayList<TreeElement>();

	public TreeElement(String id, String name, String value, boolean hasChild, TreeElement parent) {
		this.id = id;
		this.name = name;
		this.hasChild = hasChild;
	}

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public boolean isHasChild() {
		return hasChild;
	}

	public int getLevel() {
		return level;
	}

	public boolean isExpanded() {
		return expanded;
	}

	public void setExpanded(boolean expanded) {
		this.expanded = expanded;
	}

	public void setTag(Object tag) {
		this.tag = tag;
	}

	public ArrayList<TreeElement> getChilds() {
		return childs;
	}

	/**
	 * 子节点的层级比本节点多一级
	 */
	public void addChild(TreeElement child) {
		// The level is copied from the parent once, when the child is attached, so a parent should
		// be attached before its own children are; for example, a child of a level 1 node gets 2.
		child.level = level + 1;
		childs.add(child);
	}
}
