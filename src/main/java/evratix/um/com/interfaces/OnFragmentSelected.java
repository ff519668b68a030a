package evratix.um.com.interfaces;

/**
 * Callback with the index of the selected page; MainActivity handles values 1 to 3.
 */
public interface OnFragmentSelected {
	/**
	 * 选中事件
	 * 
	 * @param Index
	 *            索引
	 */
	public void onSelect(int Index);
}
