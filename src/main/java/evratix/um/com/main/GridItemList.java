package evratix.um.com.main;

import java.util.ArrayList;

/**
 * GridItem列表
 */
public class GridItemList extends ArrayList<GridItem> {
}
